// Stand-in for the measurement consent tracker (obfuscated).
package u2;

public class f0_2 {
    public o0_2 r;

    public boolean d() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
