// Stand-in for Play services' ConnectionErrorMessages: the text and button label shown where the
// map cannot be loaded, by availability error code.
package common;

import android.content.Context;

/**
 * Fixed English text for codes 1 to 3 only; Play services reads localized strings and covers more
 * codes.
 */
public final class ErrorMessages {
    public static String getMessage(Context context, int errorCode) {
        String app = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        switch (errorCode) {
            case 1:
                return app + " won't run without Google Play services, which are missing from your device.";
            case 2:
                return app + " won't run unless you update Google Play services.";
            case 3:
                return app + " won't run unless you enable Google Play services.";
            default:
                return "Unknown issue with Google Play services.";
        }
    }

    public static String getButtonText(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return context.getString(android.R.string.ok);
        }
    }
}
