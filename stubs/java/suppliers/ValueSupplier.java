// Stand-in for a library supplier whose value ActionRunnable kind 9 computes off the caller's
// thread.
package suppliers;

public interface ValueSupplier {
    Object compute() throws Exception;
}
