// Stand-in: the Maps SDK's MarkerOptions under an app-style name (see r2.c_2).
package markers;

import com.google.android.gms.maps.model.LatLng;

public class MarkerData {
    public LatLng position;
    public String title;
    public String snippet;
    public com.google.android.gms.maps.model.BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
}
