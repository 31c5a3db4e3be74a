// Stand-in for the app's map style step: the style file is not in the tree, so the map keeps the
// default style (null).
package mapstyle;

import android.content.Context;

public final class MapStyler {
    public static boolean applyStyle(m5.c_2 map, Context context) {
        return map.setMapStyle(null);
    }
}
