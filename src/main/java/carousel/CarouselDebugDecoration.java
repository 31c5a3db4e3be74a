package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u0.F_2;
import u0.I;

/**
 * Draws one line along the carousel's main axis for each entry in items.
 */
public final class CarouselDebugDecoration extends F_2 {
    public final List items;
    public final Paint paint;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        // The list is unmodifiable, so entries cannot be added through this reference.
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // u0.F_2
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        // This dimension replaces the 5.0f stroke width set in the constructor on every draw.
        float dimension = recyclerView.getResources().getDimension(2131165451);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (LineEntry entry : (List<LineEntry>) this.items) {
            // blend of magenta towards blue with a fraction of zero
            float inverse = 1.0f - 0.0f;
            // Each channel is -16776961's value times 0 plus -65281's value times 1, so every
            // channel takes -65281's value.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverse;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            int start = 0;
            // When E0() holds, the line runs vertically at x 0; otherwise it runs horizontally at
            // y 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).E0()) {
                CarouselState topState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // start stays 0 unless the state's mode moves it.
                switch (topState.mode) {
                    case 0:
                        break;
                    default:
                        start = topState.layoutManager.F();
                        break;
                }
                CarouselState bottomState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int bottom;
                switch (bottomState.mode) {
                    case 0:
                        bottom = bottomState.layoutManager.o;
                        break;
                    default: {
                        I layoutManager = bottomState.layoutManager;
                        // bottom is o minus C(). For example, o 1000 and C() 40 give 980.
                        bottom = layoutManager.o - layoutManager.C();
                        break;
                    }
                }
                canvas.drawLine(0.0f, start, 0.0f, bottom, paint);
            } else {
                CarouselState leftState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                switch (leftState.mode) {
                    case 0:
                        start = leftState.layoutManager.D();
                        break;
                    default:
                        break;
                }
                CarouselState rightState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int right;
                switch (rightState.mode) {
                    case 0: {
                        I layoutManager = rightState.layoutManager;
                        // right is n minus E(). For example, n 1080 and E() 24 give 1056.
                        right = layoutManager.n - layoutManager.E();
                        break;
                    }
                    default:
                        right = rightState.layoutManager.n;
                        break;
                }
                canvas.drawLine(start, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
