// Stand-in for the Maps SDK's CameraPosition: where the camera looks and at what zoom (field r).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float r; // zoom

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.r = zoom;
    }
}
