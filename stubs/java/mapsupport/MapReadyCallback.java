// Stand-in: the Maps SDK's OnMapReadyCallback under its app-style name, onMapReady(MapController).
package mapsupport;

import mapview.MapController;

public interface MapReadyCallback extends map.fragment.MapReadyCallback {
    void onMapReady(MapController map);

    @Override
    default void c(m5.c_2 map) {
        onMapReady((MapController) map);
    }
}
