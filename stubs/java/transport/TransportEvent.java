// Stand-in for datatransport's EventInternal: an event's payload and its metadata.
package transport;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only payload and metadata, which toBuilder copies.
 */
public final class TransportEvent {
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public TransportEvent(byte[] payload) {
        this.payload = payload;
    }

    public TransportEventBuilder toBuilder() {
        TransportEventBuilder builder = new TransportEventBuilder(payload);
        builder.metadata.putAll(metadata);
        return builder;
    }
}
