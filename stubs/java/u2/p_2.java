// Stand-in for a scheduled measurement task (obfuscated): c is the pending marker.
package u2;

public class p_2 {
    public final Runnable task;
    public long c;

    public p_2(Runnable task) {
        this.task = task;
    }

    public void a() {
        task.run();
    }
}
