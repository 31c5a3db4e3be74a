// Stand-in for AccessibilityNodeProviderCompat's platform bridge (private in the library): the
// framework provider that forwards to the compat provider it wraps.
package O;

public final class h {
    public final Object compat;

    public h(Object compat) {
        this.compat = compat;
    }
}
