/*
 * Holds a mode, a CarouselLayoutManager and an orientation derived from the mode.
 * CarouselDebugDecoration switches on mode to choose which padding and size to read from
 * layoutManager.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselState {
    public final int orientation;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselState(CarouselLayoutManager carouselLayoutManager, int mode) {
        // Mode 1 maps to orientation 0, and any other mode maps to 1. mode and layoutManager are
        // filled in afterwards; the one-argument constructor leaves them at 0 and null.
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Returns 0 in mode 0. In other modes it returns the width when the layout is right-to-left, and 0 otherwise.
     */
    public final int getLayout() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.getLayoutDirection() == 1) {
                    return carouselLayoutManager.getWidth();
                }
                return 0;
        }
    }

    public CarouselState(int orientation) {
        this.orientation = orientation;
    }
}
