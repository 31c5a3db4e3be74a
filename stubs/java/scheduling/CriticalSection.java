// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package scheduling;

public interface CriticalSection {
    Object execute();
}
