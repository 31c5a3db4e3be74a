// Stand-in for datatransport's EventInternal.Builder.
package transport;

import java.util.HashMap;
import java.util.Map;

/**
 * Gathers metadata, which build copies into a new event.
 */
public final class TransportEventBuilder {
    private final byte[] payload;
    final Map<String, String> metadata = new HashMap<>();

    TransportEventBuilder(byte[] payload) {
        this.payload = payload;
    }

    public TransportEventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public TransportEvent build() {
        TransportEvent event = new TransportEvent(payload);
        event.metadata.putAll(metadata);
        return event;
    }
}
