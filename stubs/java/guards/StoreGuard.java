// Stand-in for datatransport SynchronizationGuard (not served).
package guards;

public interface StoreGuard {
}
