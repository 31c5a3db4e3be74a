// Stand-in for datatransport runtime.TransportContext (not served): the backend an event goes to.
package runtime;

public class TransportRequest {
    public final String backendName;

    public TransportRequest(String backendName) {
        this.backendName = backendName;
    }
}
