// Stand-in for Firebase Realtime Database's core.Repo under the readable name app.db.query.Query
// uses (the live repo is L3.k_2): runs queued work on the main looper.
package dbcore;

import android.os.Handler;
import android.os.Looper;

public class SyncRepo {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** scheduleNow. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
