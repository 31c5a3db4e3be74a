// Stand-in for Crashlytics' SettingsJsonTransform.
package D3;

import org.json.JSONException;
import org.json.JSONObject;

public interface g_2 {
    /** buildFromJson. */
    d_2 k(u2.A_2 currentTimeProvider, JSONObject json) throws JSONException;
}
