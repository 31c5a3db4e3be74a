// Stand-in for Play services' GoogleApiAvailabilityLight. Here "Play services" is the stand-in Maps
// renderer: it is available (0, SUCCESS) when its class can be loaded, otherwise missing (1). The
// system property "maps.renderer.class" may name another class for the renderer.
package availability;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ServicesAvailability {
    public static final int VERSION_CODE = 13400000;
    static final String RENDERER_CLASS = "com.google.android.gms.maps.internal.CreatorImpl";

    public int checkAvailability(Context context, int minVersion) {
        try {
            Class.forName(System.getProperty("maps.renderer.class", RENDERER_CLASS), false, context.getClassLoader());
            return 0;
        } catch (ClassNotFoundException e) {
            return 1;
        }
    }

    /** What the user can do about the error: install or update (1, 2) or enable (3); else null. */
    public Intent getResolutionIntent(int errorCode, Context context, String trackingSource) {
        switch (errorCode) {
            case 1:
            case 2:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                        .setPackage("com.android.vending");
            case 3:
                return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.google.android.gms"));
            default:
                return null;
        }
    }
}
