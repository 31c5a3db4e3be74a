// Stand-in for datatransport SQLiteEventStore's critical section runner (not served): runs the work
// under the store's lock.
package persistence;

import guards.StoreGuard;

public class EventStore implements StoreGuard {
    private final Object lock = new Object();

    public void runCritical(Runnable work) {
        synchronized (lock) {
            work.run();
        }
    }
}
