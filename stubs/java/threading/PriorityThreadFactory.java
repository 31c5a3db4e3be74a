// Stand-in for firebase-common's CustomThreadFactory: threads that run their task at the given
// priority and StrictMode policy (applied by ActionRunnable kind 12).
package threading;

import android.os.StrictMode;

import app.igps.dispatch.ActionRunnable;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new ActionRunnable(12, this, runnable));
    }
}
