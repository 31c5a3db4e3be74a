// Stand-in for a stored long of the measurement preferences (obfuscated).
package u2;

public class c0_2 {
    public long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
