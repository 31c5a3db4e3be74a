// Stand-in for the Install Referrer service interface (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface C_2 extends IInterface {
}
