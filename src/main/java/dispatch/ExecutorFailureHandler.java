/*
 * Availability handler whose handle method fetches the component from the provider, in either
 * mode. A null component raises NullPointerException at getClass, and any other component ends in
 * ClassCastException.
 */
package dispatch;

import java.util.concurrent.ExecutorService;

import com.google.firebase.database.core.TokenChangeListener;
import provider.AvailabilityHandler;
import provider.ComponentProvider;

public final class ExecutorFailureHandler implements AvailabilityHandler {
    /**
     * TaskDispatcher.register sets this to 0 or 1, and both values lead to the same steps in
     * handle.
     */
    public final int mode;
    public final ExecutorService service;

    public ExecutorFailureHandler(ExecutorService executorService, TokenChangeListener listener, int mode) {
        this.mode = mode;
        this.service = executorService;
    }

    @Override
    public final void handle(ComponentProvider componentProvider) {
        switch (this.mode) {
            case 0:
                componentProvider.get().getClass();
                throw new ClassCastException();
            default:
                componentProvider.get().getClass();
                throw new ClassCastException();
        }
    }
}
