// Stand-in: the Maps SDK's BitmapDescriptorFactory under an app-style name.
package icons;

import android.graphics.Bitmap;

public final class IconFactory {
    public static IconDescriptor fromResource(int resourceId) {
        return new IconDescriptor(resourceId, null);
    }

    public static IconDescriptor fromBitmap(Bitmap bitmap) {
        return new IconDescriptor(0, bitmap);
    }
}
