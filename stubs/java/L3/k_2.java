// Stand-in for Firebase Realtime Database's core.Repo: client and server in one. It holds the data
// tree (m) and the ".info" tree (l), runs queued work and raises events on the main looper.
package L3;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final w_2 l;
    public final w_2 m;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public k_2(Node root) {
        this.l = new w_2(this, Node.EMPTY);
        this.m = new w_2(this, root);
    }

    /** scheduleNow. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** postEvents: raises the events in order. */
    public void d(List events) {
        if (events.isEmpty()) return;
        List raised = new ArrayList(events);
        handler.post(() -> {
            for (Object event : raised) ((Q3.e_2) event).a();
        });
    }
}
