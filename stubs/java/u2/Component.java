// Stand-in for the measurement library's component base (obfuscated zzjb-style base class): a
// component of the measurement service q, initialized at most once (r).
package u2;

public abstract class Component {
    public final Object q;
    public boolean r;

    protected Component(o0_2 owner) {
        this.q = owner;
    }

    /** Checks that the component may be used on this thread (no thread confinement here). */
    public void k() {
    }

    /** Registers the component; a second initialisation is refused. */
    public void m() {
        if (r) {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    public void n() {
        m();
    }
}
