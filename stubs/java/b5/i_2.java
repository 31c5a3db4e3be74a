// Stand-in for a limited-parallelism dispatcher (obfuscated): s the dispatcher it runs on, P the
// next queued task.
package b5;

import java.util.ArrayDeque;

public class i_2 {
    public final W4.u_2 s;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public i_2(W4.u_2 dispatcher) {
        this.s = dispatcher;
    }

    public synchronized Runnable P() {
        return queue.poll();
    }
}
