// Stand-in for firebase-components' Deferred.DeferredHandler.
package provider;

public interface AvailabilityHandler {
    void handle(ComponentProvider provider);
}
