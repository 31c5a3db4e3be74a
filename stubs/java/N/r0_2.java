// Stand-in for WindowInsetsCompat under its shrunk name: the impl (a) and the top system-window
// inset (d).
package N;

public final class r0_2 {
    public final n0_2 a;
    private final int systemWindowInsetTop;

    public r0_2(n0_2 impl, int systemWindowInsetTop) {
        this.a = impl;
        this.systemWindowInsetTop = systemWindowInsetTop;
    }

    /** getSystemWindowInsetTop. */
    public int d() {
        return systemWindowInsetTop;
    }
}
