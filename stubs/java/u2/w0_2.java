// Stand-in for a measurement worker owner (obfuscated).
package u2;

public class w0_2 {
    public final m0_2 worker;

    public w0_2(m0_2 worker) {
        this.worker = worker;
    }

    public void g() {
    }

    public m0_2 b() {
        return worker;
    }
}
