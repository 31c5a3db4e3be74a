// Stand-in for the measurement launch info (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class W_2 {
    public long q;
    public Bundle t;
}
