// Stand-in: the Maps SDK's BitmapDescriptorFactory.fromResource under an app-style name.
package mapsupport;

public final class MarkerIcons {
    public static MarkerIcon fromResource(int resourceId) {
        return new MarkerIcon(resourceId, null);
    }
}
