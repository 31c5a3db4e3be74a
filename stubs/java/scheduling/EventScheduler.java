// Stand-in for datatransport runtime.scheduling.DefaultScheduler (not served): its backend registry,
// its synchronization guard and the events it has persisted.
package scheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import backends.Backend;
import guards.StoreGuard;
import runtime.TransportEvent;
import runtime.TransportRequest;

public class EventScheduler {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");
    public final Map<String, Backend> backendRegistry = new HashMap<>();
    public final StoreGuard guard;
    public final List<Object[]> persisted = new ArrayList<>();

    public EventScheduler(StoreGuard guard) {
        this.guard = guard;
    }

    public void persist(TransportRequest request, TransportEvent event) {
        persisted.add(new Object[]{request, event});
    }
}
