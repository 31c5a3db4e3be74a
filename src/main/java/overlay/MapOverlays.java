// The volcano map's style step: the app's map style (see mapstyle.MapStyler).
package overlay;

import android.content.Context;

public final class MapOverlays {
    public static boolean load(m5.c_2 map, Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
