package mapstyle;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.igps.igpservicios.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * The app's map style step: the style of res/raw/map_style.json on the map. When the style can't
 * be read or the map refuses it, the map keeps its default style and false is returned.
 */
public final class MapStyler {
    private static final String TAG = "MapStyler";

    public static boolean applyStyle(GoogleMap map, Context context) {
        try {
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style));
            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
            return success;
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style.", e);
            return false;
        }
    }
}
