// Stand-in: the Maps SDK's OnMapReadyCallback under its app-style name, onMapReady(GoogleMap).
package mapsupport;

import com.google.android.gms.maps.GoogleMap;

public interface MapReadyCallback extends map.fragment.MapReadyCallback {
    void onMapReady(GoogleMap map);

    @Override
    default void c(GoogleMap map) {
        onMapReady(map);
    }
}
