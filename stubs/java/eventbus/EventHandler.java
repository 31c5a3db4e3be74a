// Stand-in for firebase-components' Deferred.DeferredHandler: called once the deferred value is
// available.
package eventbus;

public interface EventHandler {
    void handle(BusEvent event);
}
