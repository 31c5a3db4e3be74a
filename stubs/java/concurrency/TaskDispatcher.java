// Stand-in for an unidentified library dispatcher that holds the executor follow-up work runs on
// (not the app's dispatch.TaskDispatcher).
package concurrency;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }
}
