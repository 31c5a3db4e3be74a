package markers;

import com.google.android.gms.maps.GoogleMap;

/**
 * Map-loaded callback set by HomeMapFragment (mode 4). Mode 4 holds no screen, so there is nothing
 * to update when the map has loaded: the markers are added by the data listener.
 */
public final class MarkerCallbacks implements GoogleMap.OnMapLoadedCallback {
    public final int mode;

    public MarkerCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public void onMapLoaded() {
    }
}
