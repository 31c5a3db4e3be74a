// Stand-in for the Maps SDK's bundle helper that moves the map's saved state between bundles.
package mapbridge;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleUtil {
    /** Copies from into to; a null on either side copies nothing. */
    public static void copy(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
