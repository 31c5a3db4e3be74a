// Stand-in for firebase-components' com.google.firebase.inject.Deferred: a component that may
// become available later; handlers run once it is.
package deferred;

import provider.AvailabilityHandler;

public interface DeferredComponent {
    void whenAvailable(AvailabilityHandler handler);
}
