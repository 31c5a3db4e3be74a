/*
 * Draws debug lines over a RecyclerView that uses CarouselLayoutManager. For each entry in items,
 * it sets the paint to a color blended between magenta and blue and draws one line along the top
 * or left edge, spanning the padded extent. Each end of that extent is read from a fresh
 * CarouselState built from the layout manager. The state's mode picks between padded and unpadded
 * edges. One Paint is reused and reconfigured on every pass.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * onDrawOver iterates this as LineEntry elements, so an element of another type would throw
     * ClassCastException during that loop.
     */
    public final List items;
    public final Paint paint;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        // Both the width and the color set here are replaced in onDrawOver before any line is
        // drawn.
        paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // getDimension returns the keyline width in pixels for the current display, so the stroke
        // follows screen density.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (LineEntry entry : (List<LineEntry>) this.items) {
            // blend of magenta towards blue with a fraction of zero
            float inverse = 1.0f - 0.0f;
            // With fraction 0, each channel is the magenta channel times 1 plus the blue channel
            // times 0. That gives alpha 255, red 255, green 0 and blue 255.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverse;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // start stays 0 only in a switch case that leaves it unset.
            int start = 0;
            // When isHorizontal() holds, the line runs vertically at x 0; otherwise it runs horizontally at
            // y 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                // Inside this branch isHorizontal() is true, so the state gets mode 1 and the
                // default case sets start to the top padding. With paddingTop 16, the line starts
                // at y 16.
                CarouselState topState = new CarouselState((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal() ? 1 : 0);
                switch (topState.mode) {
                    case 0:
                        break;
                    default:
                        start = topState.layoutManager.getPaddingTop();
                        break;
                }
                CarouselState bottomState = new CarouselState((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal() ? 1 : 0);
                int bottom;
                switch (bottomState.mode) {
                    case 0:
                        bottom = bottomState.layoutManager.getHeight();
                        break;
                    default: {
                        RecyclerView.LayoutManager layoutManager = bottomState.layoutManager;
                        // bottom is the height minus the bottom padding. For example, 1000 and 40 give 980.
                        bottom = layoutManager.getHeight() - layoutManager.getPaddingBottom();
                        break;
                    }
                }
                // The line sits at x 0 and spans the padded height.
                canvas.drawLine(0.0f, start, 0.0f, bottom, paint);
            } else {
                // Here isHorizontal() is false, so the state gets mode 0 and case 0 sets start to
                // the left padding.
                CarouselState leftState = new CarouselState((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal() ? 1 : 0);
                switch (leftState.mode) {
                    case 0:
                        start = leftState.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                CarouselState rightState = new CarouselState((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal() ? 1 : 0);
                int right;
                switch (rightState.mode) {
                    case 0: {
                        RecyclerView.LayoutManager layoutManager = rightState.layoutManager;
                        // right is the width minus the right padding. For example, 1080 and 24 give 1056.
                        right = layoutManager.getWidth() - layoutManager.getPaddingRight();
                        break;
                    }
                    default:
                        right = rightState.layoutManager.getWidth();
                        break;
                }
                // The line sits at y 0, from the left padding to the width minus the right
                // padding. With padding 24 on both sides and width 1080, it spans x 24 to 1056.
                canvas.drawLine(start, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
