// Stand-in for a concrete datatransport backend (cct CctTransportBackend, not served): decorate adds the
// backend's metadata to an event before it is stored.
package delivery;

import backends.Backend;
import runtime.TransportEvent;

public interface DeliveryBackend extends Backend {
    TransportEvent decorate(TransportEvent event);
}
