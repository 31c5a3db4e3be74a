// Stand-in for an unidentified library follow-up task (ActionRunnable kind 7), run on the
// dispatcher's executor; it runs the callback. Despite its name it is no app fragment.
package host;

import concurrency.TaskDispatcher;

public final class CenvulFragment implements Runnable {
    private final HostCallback callback;
    private final TaskDispatcher dispatcher;

    public CenvulFragment(HostCallback callback, TaskDispatcher dispatcher) {
        this.callback = callback;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        callback.run();
    }
}
