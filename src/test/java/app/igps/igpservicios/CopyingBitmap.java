package app.igps.igpservicios;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Host setup for every Robolectric run (src/test/resources/robolectric.properties names it): the legacy
 * Bitmap returns a whole mutable source itself from createBitmap, where a device copies it.
 */
@Implements(Bitmap.class)
public class CopyingBitmap extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix m, boolean filter) {
        if (src.isMutable() && x == 0 && y == 0 && width == src.getWidth() && height == src.getHeight()) {
            return src.copy(src.getConfig(), true);
        }
        return ShadowLegacyBitmap.createBitmap(src, x, y, width, height, m, filter);
    }
}
