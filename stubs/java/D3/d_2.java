// Stand-in for Crashlytics' Settings: the parsed settings JSON.
package D3;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject json;

    public d_2(JSONObject json) {
        this.json = json;
    }
}
