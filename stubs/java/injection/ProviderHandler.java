// Stand-in for firebase-components' Deferred.DeferredHandler: told once the provider is set.
package injection;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
