// Stand-in for a measurement flag holder (obfuscated): a() reads the flags, nothing to read here.
package com.google.android.gms.internal.measurement;

public final class N3_2 {
    public static void a() {
    }
}
