// Stand-in for a delayed measurement task (obfuscated).
package u2;

/**
 * b only records the delay; nothing runs.
 */
public class F0_2 {
    public final Q0_2 registrar;
    public final o0_2 owner;
    public final int kind;
    public long delayMillis = -1L;

    public F0_2(Q0_2 registrar, o0_2 owner, int kind) {
        this.registrar = registrar;
        this.owner = owner;
        this.kind = kind;
    }

    public void b(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
