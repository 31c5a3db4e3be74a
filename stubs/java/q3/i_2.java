// Stand-in for a sequential executor (obfuscated): r the queue, s the state (1 IDLE, 2 QUEUING,
// 3 QUEUED, 4 RUNNING), t how many times a worker claimed the queue.
package q3;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class i_2 {
    public static final Logger v = Logger.getLogger(i_2.class.getName());
    public final ArrayDeque<Runnable> r = new ArrayDeque<>();
    public int s = 1;
    public long t;
}
