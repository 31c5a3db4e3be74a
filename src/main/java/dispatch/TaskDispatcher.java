/*
 * Coordinates work around a DeferredComponent. Construction registers a DispatcherCallback on it,
 * register adds an ExecutorFailureHandler for a given executor, and dispatch runs a token callback
 * on the listener's executor. The shared state is logger, an AtomicReference that starts empty and
 * must still be empty for dispatch to proceed. The mode is fixed at construction and selects
 * callback and handler kinds. Both dispatch branches perform the same steps.
 */
package dispatch;

import callbacks.DispatcherCallback;

import deferred.DeferredComponent;

import java.util.concurrent.ExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.database.core.TokenChangeListener;

import com.google.firebase.database.connection.GetTokenCallback;

import tasks.TaskRunnable;

import com.google.firebase.database.core.GetTokenCompletionListener;

public final class TaskDispatcher {
    public final DeferredComponent helper;
    /**
     * Created empty in both constructor branches; only whether it is empty is read here.
     */
    public final AtomicReference logger;
    public final int mode;

    public TaskDispatcher(DeferredComponent deferredComponent, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.logger = new AtomicReference();
                this.helper = deferredComponent;
                // Mode 1 registers callback kind 2 and any other mode kind 1; each callback is
                // given this dispatcher.
                deferredComponent.whenAvailable(new DispatcherCallback(2, this));
                return;
            default:
                this.logger = new AtomicReference();
                this.helper = deferredComponent;
                deferredComponent.whenAvailable(new DispatcherCallback(1, this));
                return;
        }
    }

    public final void register(ExecutorService executorService, TokenChangeListener listener) {
        // Mode 0 gives a handler of mode 0, and any other mode gives a handler of mode 1.
        switch (this.mode) {
            case 0:
                ExecutorFailureHandler executorFailureHandler = new ExecutorFailureHandler(executorService, listener, 0);
                this.helper.whenAvailable(executorFailureHandler);
                return;
            default:
                ExecutorFailureHandler executorFailureHandler2 = new ExecutorFailureHandler(executorService, listener, 1);
                this.helper.whenAvailable(executorFailureHandler2);
                return;
        }
    }

    public final void dispatch(GetTokenCompletionListener listener) {
        switch (this.mode) {
            case 0:
                // A non-null logger value aborts with ClassCastException before the executor is
                // touched.
                if (this.logger.get() != null) {
                    throw new ClassCastException();
                }
                // executor must be a ScheduledExecutorService and callback a GetTokenCallback, or
                // these casts throw ClassCastException.
                Executor executor = (ScheduledExecutorService) listener.executor;
                GetTokenCallback callback = (GetTokenCallback) listener.callback;
                // The callback is wrapped in a kind-3 TaskRunnable and handed to the executor, and
                // dispatch then returns.
                executor.execute(new TaskRunnable(3, callback));
                return;
            default:
                if (this.logger.get() != null) {
                    throw new ClassCastException();
                }
                Executor executor2 = (ScheduledExecutorService) listener.executor;
                GetTokenCallback callback2 = (GetTokenCallback) listener.callback;
                executor2.execute(new TaskRunnable(3, callback2));
                return;
        }
    }
}
