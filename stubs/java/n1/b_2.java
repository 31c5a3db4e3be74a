// Stand-in for Glide's executor thread factory (obfuscated): d whether network is forbidden, c the
// uncaught-throwable strategy.
package n1;

public class b_2 {
    public final boolean d;
    public final Object c;

    public b_2(boolean preventNetworkOperations, Object strategy) {
        this.d = preventNetworkOperations;
        this.c = strategy;
    }
}
