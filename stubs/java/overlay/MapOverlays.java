// Stand-in for the app's volcano map style step (see mapstyle.MapStyler): the default style.
package overlay;

import android.content.Context;

public final class MapOverlays {
    public static boolean load(m5.c_2 map, Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
