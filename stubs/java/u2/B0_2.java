// Stand-in for the measurement Google app id lookup (obfuscated): the google_app_id string
// resource, or the given id.
package u2;

import android.content.Context;

public final class B0_2 {
    public static String b(Context context, String appId) {
        if (appId != null) {
            return appId;
        }
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
