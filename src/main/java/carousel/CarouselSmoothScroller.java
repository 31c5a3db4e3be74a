package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import u0.s_2;

/**
 * Behaviour is fixed by mode at construction: the layout-manager constructor sets 0 and the
 * context-only constructor sets 1.
 */
public final class CarouselSmoothScroller extends s_2 {
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }

    @Override // u0.s_2
    public int b(View view, int preference) {
        // In mode 0, b and c return 0 and f returns null; mode 1 defers these to the superclass.
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.b(view, preference);
        }
    }

    @Override // u0.s_2
    public int c(View view, int preference) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.c(view, preference);
        }
    }

    @Override // u0.s_2
    public float d(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Mode 1 divides 100 by the screen density, so 400 dpi gives 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.d(displayMetrics);
        }
    }

    @Override // u0.s_2
    public PointF f(int position) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.f(position);
        }
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }
}
