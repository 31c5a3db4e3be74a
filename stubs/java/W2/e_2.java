// Stand-in for an R8-merged library class; kind 2 is Crashlytics' DefaultSettingsJsonTransform,
// whose settings are the defaults (the JSON's values are not used).
package W2;

import org.json.JSONObject;

public final class e_2 implements D3.g_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public D3.d_2 k(u2.A_2 currentTimeProvider, JSONObject json) {
        return new D3.d_2(new JSONObject());
    }
}
