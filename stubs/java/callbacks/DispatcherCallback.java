// Stand-in for the R8-merged lambda of Firebase Realtime Database's AndroidAuthTokenProvider (1) and
// AndroidAppCheckTokenProvider (2) constructors: once the deferred provider is there, keep its value
// in the dispatcher's reference.
package callbacks;

import dispatch.TaskDispatcher;

import provider.AvailabilityHandler;
import provider.ComponentProvider;

public final class DispatcherCallback implements AvailabilityHandler {
    public final int kind;
    public final TaskDispatcher dispatcher;

    public DispatcherCallback(int kind, TaskDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void handle(ComponentProvider provider) {
        dispatcher.logger.set(provider.get());
    }
}
