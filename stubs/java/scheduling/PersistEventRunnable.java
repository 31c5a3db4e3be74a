// Stand-in for DefaultScheduler's persist-and-schedule lambda (datatransport, not served).
package scheduling;

import runtime.TransportEvent;
import runtime.TransportRequest;

public final class PersistEventRunnable implements Runnable {
    private final EventScheduler scheduler;
    private final TransportRequest request;
    private final TransportEvent event;
    private final int attempt;

    public PersistEventRunnable(EventScheduler scheduler, TransportRequest request, TransportEvent event, int attempt) {
        this.scheduler = scheduler;
        this.request = request;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // Only records the event; DefaultScheduler also checks its backend and schedules upload.
        scheduler.persist(request, event);
    }
}
