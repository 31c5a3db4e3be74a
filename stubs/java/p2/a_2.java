// Stand-in: obfuscated name of the Maps SDK's BitmapDescriptor: a marker image, from a drawable
// resource (resourceId) or a bitmap.
package p2;

import android.graphics.Bitmap;

public class a_2 {
    public final int resourceId;
    public final Bitmap bitmap;

    public a_2(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
