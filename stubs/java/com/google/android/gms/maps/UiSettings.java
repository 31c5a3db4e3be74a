// Stand-in for the Maps SDK's UiSettings, kept on the map. I, G, H, F are the obfuscated
// setters with false folded in; the disable* names are the same four under app-style names.
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean mapToolbarEnabled = true;
    public boolean zoomControlsEnabled = true;
    public boolean compassEnabled = true;
    public boolean myLocationButtonEnabled = true;

    public void I() {
        mapToolbarEnabled = false;
    }

    public void G() {
        zoomControlsEnabled = false;
    }

    public void H() {
        compassEnabled = false;
    }

    public void F() {
        myLocationButtonEnabled = false;
    }

    public void disableMapToolbar() {
        I();
    }

    public void disableZoomControls() {
        G();
    }

    public void disableCompass() {
        H();
    }

    public void disableLocationButton() {
        F();
    }
}
