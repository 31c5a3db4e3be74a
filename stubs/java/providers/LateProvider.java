// Stand-in for firebase-components' OptionalProvider: a provider set at most once later, with
// the handler waiting for it (ActionRunnable kind 10 sets it).
package providers;

import injection.ProviderHandler;
import injection.ValueProvider;

public final class LateProvider {
    public static final ValueProvider NOT_PROVIDED = () -> null;

    public ProviderHandler handler;
    public volatile ValueProvider delegate = NOT_PROVIDED;

    public LateProvider(ProviderHandler handler) {
        this.handler = handler;
    }
}
