// The volcano detail map's style step: the app's map style (see mapstyle.MapStyler).
package mapconfig;

import android.content.Context;

public final class MapConfigurator {
    public static boolean configure(m5.c_2 map, Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
