// Stand-in for Firebase Analytics measurement's internal preferences holder, under the name
// app.db.query.Query uses.
package appdata;

import android.content.SharedPreferences;

public final class AppContext {
    private final SharedPreferences preferences;

    public AppContext(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
