// Stand-in for the app's volcano detail map style step (see mapstyle.MapStyler): the default style.
package mapconfig;

import android.content.Context;

public final class MapConfigurator {
    public static boolean configure(m5.c_2 map, Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
