// Stand-in for the Install Referrer service proxy (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class A_2 extends x_2 implements C_2 {
    public A_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
