// Stand-in: the Maps SDK's BitmapDescriptor under another app-style name (see p2.a_2).
package mapsupport;

import android.graphics.Bitmap;

public class MarkerIcon extends p2.a_2 {
    public MarkerIcon(int resourceId, Bitmap bitmap) {
        super(resourceId, bitmap);
    }
}
