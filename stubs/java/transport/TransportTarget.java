// Stand-in for datatransport's TransportContext as Crashlytics' ReportQueue holds it: a backend
// with the priority its events are sent at.
package transport;

import priority.PriorityLevel;

public final class TransportTarget {
    public final String backendName;
    public final PriorityLevel priority;

    public TransportTarget(String backendName, PriorityLevel priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportTarget withPriority(PriorityLevel priority) {
        return new TransportTarget(backendName, priority);
    }
}
