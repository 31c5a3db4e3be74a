// Stand-in: the Maps SDK's MarkerOptions under another app-style name (see MarkerData).
package markers;

public class MarkerSettings extends MarkerData {
}
