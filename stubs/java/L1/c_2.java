// Stand-in for datatransport's Dagger InstanceFactory (shrunk name): q is the instance, here the
// application context.
package L1;

public final class c_2 {
    public final Object q;

    public c_2(Object instance) {
        this.q = instance;
    }
}
