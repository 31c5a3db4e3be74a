// Stand-in for the Maps SDK's OnMapReadyCallback: c(map) is onMapReady.
package map.fragment;

public interface MapReadyCallback {
    void c(com.google.android.gms.maps.GoogleMap map);
}
