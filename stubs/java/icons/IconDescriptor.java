// Stand-in: the Maps SDK's BitmapDescriptor under an app-style name (see p2.a_2).
package icons;

import android.graphics.Bitmap;

public class IconDescriptor extends p2.a_2 {
    public IconDescriptor(int resourceId, Bitmap bitmap) {
        super(resourceId, bitmap);
    }
}
