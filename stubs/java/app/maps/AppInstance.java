// Stand-in for Firebase core's FirebaseApp, under the name app.db.query.Query uses: the app's
// context; never deleted, data collection on by default.
package app.maps;

import android.content.Context;

public final class AppInstance {
    public final Context context;

    public AppInstance(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** checkNotDeleted: an app here is never deleted. */
    public void ensureActive() {
    }

    /** isDataCollectionDefaultEnabled. */
    public boolean isDataCollectionEnabled() {
        return true;
    }
}
