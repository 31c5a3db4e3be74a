/*
 * Robolectric tests that run CarouselDebugDecoration and CarouselSmoothScroller on a real
 * RecyclerView laid out by CarouselLayoutManager. carousel() builds that view inside a set-up
 * activity and lets its first layout run. One test draws the view once and then reads the
 * decoration's paint. The other scrolls to an item that starts detached, once for each scroller
 * constructor.
 */
package carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.MaskableFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The carousel pieces on a RecyclerView laid out by Material's CarouselLayoutManager, as the library reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CarouselTest {

    /**
     * Returns a RecyclerView already laid out at 600x300 px, holding 30 items 200 px wide, so only
     * about three fit on screen and the rest stay detached until they are scrolled to.
     */
    private static RecyclerView carousel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new CarouselLayoutManager());
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The items are MaskableFrameLayouts, so the carousel can mask each child to its
                // keyline size.
                View item = new MaskableFrameLayout(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(600, 300));
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    @Test
    public void decorationDrawsOverTheCarouselWithTheKeylineWidth() {
        RecyclerView recyclerView = carousel();
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        recyclerView.addItemDecoration(decoration);

        // Drawing into a bitmap the size of the view runs the decoration's drawing callbacks
        // before its paint is read; the stroke width must then equal the library dimension exactly
        // (delta 0).
        recyclerView.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));

        assertEquals(recyclerView.getResources().getDimension(
                com.google.android.material.R.dimen.m3_carousel_debug_keyline_width), decoration.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void bothScrollersBringTheTargetIntoTheCarousel() {
        // Mode 0 uses the constructor that takes the layout manager and mode 1 the context-only
        // one; each pass builds a fresh carousel, so no scroll state carries over.
        for (int mode = 0; mode < 2; mode++) {
            RecyclerView recyclerView = carousel();
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // Precondition: item 20 starts 20 × 200 = 4000 px along, well past the 600 px
            // viewport, so it is not attached yet.
            assertNull(layoutManager.findViewByPosition(20));
            RecyclerView.SmoothScroller scroller = mode == 0
                    ? new CarouselSmoothScroller(layoutManager, recyclerView.getContext())
                    : new CarouselSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(20);

            layoutManager.startSmoothScroll(scroller);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

            assertNotNull("mode " + mode, layoutManager.findViewByPosition(20));
        }
    }
}
