// Stand-in for Play services' GooglePlayServicesUtilLight.isGooglePlayServicesAvailable.
package availability;

import android.content.Context;

public final class PlayServicesAvailability {
    /**
     * Gives 0 if the renderer class loads, else 1, and ignores minVersion, unlike the library,
     * which checks the installed Play services package and its version.
     */
    public static int checkAvailability(Context context, int minVersion) {
        return DefaultAvailability.INSTANCE.checkAvailability(context, minVersion);
    }
}
