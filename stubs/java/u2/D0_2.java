// Stand-in for the measurement start parameters (obfuscated).
package u2;

public class D0_2 {
    public com.google.android.gms.internal.measurement.W_2 d;
    public long c;
}
