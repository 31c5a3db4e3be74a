// Stand-in for datatransport's PersistedEvent: a stored event with its row id and request.
package eventstore;

import transport.TransportEvent;
import transport.TransportRequest;

public final class EventRecord {
    public final long id;
    public final TransportRequest request;
    public final TransportEvent event;

    public EventRecord(long id, TransportRequest request, TransportEvent event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }
}
