// Stand-in for an R8-merged library class: kind 2 is Crashlytics' SettingsV3JsonTransform, kind 8
// the monotonic clock given to datatransport's CreationContextFactory.
package Z1;

import org.json.JSONException;
import org.json.JSONObject;

public final class j_2 implements D3.g_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public D3.d_2 k(u2.A_2 currentTimeProvider, JSONObject json) throws JSONException {
        return new D3.d_2(json);
    }
}
