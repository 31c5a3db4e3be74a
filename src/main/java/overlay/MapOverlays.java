// The volcano map's style step: the app's map style (see mapstyle.MapStyler).
package overlay;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public final class MapOverlays {
    public static boolean load(GoogleMap map, Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
