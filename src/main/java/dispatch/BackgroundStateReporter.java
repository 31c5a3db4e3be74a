package dispatch;

import app.maps.BackgroundStateListener;

import com.google.firebase.database.connection.PersistentConnection;

public final class BackgroundStateReporter implements BackgroundStateListener {
    public final PersistentConnection connection;

    public BackgroundStateReporter(PersistentConnection persistentConnection) {
        this.connection = persistentConnection;
    }

    /**
     * The connection is interrupted on entering the background and resumed on return, so the reason
     * is held only while in background.
     */
    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        if (inBackground) {
            this.connection.interrupt("app_in_background");
        } else {
            this.connection.resume("app_in_background");
        }
    }
}
