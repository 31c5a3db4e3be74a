// Stand-in for Material's KeylineState.Keyline (package-private): one keyline of a carousel.
package carousel;

public final class LineEntry {
    public final float locOffset;

    public LineEntry(float locOffset) {
        this.locOffset = locOffset;
    }
}
