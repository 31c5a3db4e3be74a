// Stand-in for datatransport's TransportContext: the backend and priority events are sent with.
package transport;

import priorities.EventPriority;

public final class TransportRequest {
    public final String backendName;
    public final EventPriority priority;

    public TransportRequest(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportRequest withPriority(EventPriority priority) {
        return new TransportRequest(backendName, priority);
    }
}
