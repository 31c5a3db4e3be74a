// Stand-in for Crashlytics' ReportQueue: the transport it sends reports through, whose context
// (target) names the backend.
package transport;

public final class TransportSender {
    public final Handle transportHandle;

    public TransportSender(TransportTarget target) {
        this.transportHandle = new Handle(target);
    }

    /** Stand-in for datatransport's TransportImpl: only its context is read. */
    public static final class Handle {
        public final Object target;

        public Handle(Object target) {
            this.target = target;
        }
    }
}
