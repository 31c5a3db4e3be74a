// Stand-in: obfuscated name of the Maps SDK's MarkerOptions: q position, r title, s snippet,
// t icon, u/v anchor, x visible.
package r2;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public LatLng q;
    public String r;
    public String s;
    public com.google.android.gms.maps.model.BitmapDescriptor t;
    public float u = 0.5f;
    public float v = 1.0f;
    public boolean x = true; // visible
}
