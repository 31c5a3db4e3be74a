// Stand-in for datatransport runtime.EventInternal (not served): one event to send.
package runtime;

public class TransportEvent {
    public final String transportName;
    public final byte[] payload;

    public TransportEvent(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
