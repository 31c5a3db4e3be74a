// Stand-in for datatransport's TransportRuntime: the process-wide runtime and its uploader. No
// transport backend (Google's log servers) exists on this host, so no events are ever queued.
package transport;

public final class TransportRegistry {
    private static final TransportRegistry INSTANCE = new TransportRegistry();

    public final Uploader uploader = new Uploader();

    public static TransportRegistry getInstance() {
        return INSTANCE;
    }

    /** Stand-in for datatransport's Uploader.logAndUpdateState. */
    public static final class Uploader {
        /** Sends the events queued for the target; none are ever queued here, so nothing is sent. */
        public void upload(TransportTarget target, int attemptNumber) {
        }
    }
}
