// Stand-in for the Maps SDK's OnMapReadyCallback: getMapAsync hands it the map once the renderer
// has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
