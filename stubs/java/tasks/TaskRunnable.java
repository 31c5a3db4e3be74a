// Stand-in for an R8-merged library runnable; kind 3 answers a token callback with no token
// (Firebase Realtime Database, when no auth provider is there).
package tasks;

import com.google.firebase.database.connection.GetTokenCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final GetTokenCallback callback;

    public TaskRunnable(int kind, GetTokenCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
