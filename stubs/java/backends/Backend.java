// Stand-in for datatransport runtime.backends.TransportBackend (not served): a registered backend.
package backends;

public interface Backend {
}
