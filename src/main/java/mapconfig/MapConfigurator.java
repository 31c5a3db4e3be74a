// The volcano detail map's style step: the app's map style (see mapstyle.MapStyler).
package mapconfig;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public final class MapConfigurator {
    public static boolean configure(GoogleMap map, Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
