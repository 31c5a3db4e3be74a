// Stand-in for AccessibilityNodeInfoCompat under its shrunk name (only returned, as null).
package O;

public final class g_2 {
}
