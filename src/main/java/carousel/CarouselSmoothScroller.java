/*
 * Smooth scroller with two fixed behaviors chosen by the constructor. Mode 0 reports no distance
 * to move and no scroll vector, but keeps the superclass speed. Mode 1 uses the superclass
 * distances and vector, with a speed tied to screen density.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    /**
     * Set once by the constructor: 0 when built with a CarouselLayoutManager, 1 when built from a
     * Context alone.
     */
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int preference) {
        // In mode 0, the dx and dy calculations return 0 and the scroll vector is null; mode 1 defers these to the superclass.
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, preference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int preference) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, preference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // This is milliseconds per pixel scaled by density: at densityDpi 400 it gives
                // 0.25, so 1000 pixels take 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int position) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(position);
        }
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }
}
