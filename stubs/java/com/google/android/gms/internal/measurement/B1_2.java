// Stand-in for an R8 static holder: m/s are the Maps SDK's CameraUpdateFactory.newLatLngZoom and
// zoomTo.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

public final class B1_2 {
    public static CameraUpdate m(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate s(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
