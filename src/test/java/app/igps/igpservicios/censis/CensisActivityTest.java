/*
 * Robolectric tests drive the CENSIS screen the ways a user reaches and moves through it: icon
 * taps, direct pager moves, the back dispatcher, a lifecycle trip through the background, and the
 * tap intent of a posted earthquake notification. Each check reads the pager's current item and
 * which member of each icon/button pair is visible. The tests use the Censis helpers: open()
 * reaches the screen through the main menu, idle() runs queued main-looper work after a click, and
 * page() finds a pager fragment by its "f" + position tag. Two private helpers read ViewPager2
 * internals by reflection so that callback and slop counts can be compared before and after a
 * restart.
 */
package app.igps.igpservicios.censis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import earthquake.EarthquakeListFragment;
import earthquake.HomeMapFragment;
import earthquake.MagnitudeLegendFragment;

import mehdi.sakout.fancybuttons.FancyButton;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.notifications.HashtagNotificationReceiver;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Year;
import java.time.ZoneId;
import java.util.List;

import seismology.SeismologyFragment;

@RunWith(RobolectricTestRunner.class)
public class CensisActivityTest {

    /** Job 1: five pages, an icon and a button per page (one of each pair shown), the year label. */
    @Test
    public void navigationBarShowsEachPage() throws Exception {
        // The screen opened from the menu card starts on page 0, which the first assertion relies
        // on.
        CensisActivity censis = Censis.open();
        // The three arrays are indexed by page: icon i, button i and the fragment class of page i;
        // page 1 has null, so its fragment class is never checked.
        ImageView[] icons = {censis.imageSismo, censis.imageTsunami, censis.imageMapa, censis.imageAyuda, censis.imageInfo};
        FancyButton[] buttons = {censis.buttonHome, censis.buttonSimulacro, censis.buttonSismosYear, censis.buttonReporte, censis.buttonInfo};
        Class<?>[] pages = {HomeMapFragment.class, null, EarthquakeListFragment.class, MagnitudeLegendFragment.class, SeismologyFragment.class};

        assertEquals(0, censis.pager.getCurrentItem());
        assertShown(0, icons, buttons);
        // The order 2, 1, 3, 4, 0 visits every page exactly once, mostly by jumps between pages
        // that are not next to each other, and ends back on the home page.
        for (int page : new int[] {2, 1, 3, 4, 0}) {
            icons[page].performClick();
            // Without idling, the pager's page change and fragment creation stay queued, and
            // page() could return null for the new tag.
            Censis.idle();
            assertEquals(page, censis.pager.getCurrentItem());
            assertShown(page, icons, buttons);
            if (pages[page] != null) assertEquals(pages[page], Censis.page(censis, page).getClass());
        }
        // Tapping the shown home button while already on page 0 must leave the pager where it is.
        buttons[0].performClick();
        assertEquals(0, censis.pager.getCurrentItem());

        // This moves the pager without touching the bar, so the assertShown below proves that the
        // bar follows pager changes and not only icon taps.
        censis.pager.setCurrentItem(4); // a swipe onto the last page
        Censis.idle();
        assertShown(4, icons, buttons);

        icons[2].performClick();
        // The expected label is built from the current year in Lima's zone, so near the new year
        // it can differ from the year in the host's zone.
        assertEquals("Sismos " + Year.now(ZoneId.of("America/Lima")).getValue(), censis.buttonSismosYear.getText().toString());
    }

    /**
     * For page p, icon p is GONE and button p is VISIBLE, and every other pair is the reverse; for
     * page 2, icons 0, 1, 3 and 4 and only button 2 are visible.
     */
    private static void assertShown(int page, ImageView[] icons, FancyButton[] buttons) {
        for (int i = 0; i < icons.length; i++) {
            assertEquals("icon " + i, i == page ? View.GONE : View.VISIBLE, icons[i].getVisibility());
            assertEquals("button " + i, i == page ? View.VISIBLE : View.GONE, buttons[i].getVisibility());
        }
    }

    /** An earthquake notification's tap opens CENSIS on its home map. */
    @Test
    public void earthquakeNotificationOpensTheHomeMap() throws Exception {
        AppStart.start();
        // With the permission granted, the notification is posted, so getAllNotifications has an
        // entry at index 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle data = new Bundle();
        // The keys and values alternate, and the loop below reads them two at a time, so the array
        // length must stay even or pairs[i + 1] goes out of bounds.
        String[] pairs = {"notification_type", "earthquake", "code", "2024-0304", "report", "Reporte sismico 2024-0304",
                "type", "r", "datetime", "2024-06-11T22:22:17-05:00", "mag", "6.3", "lat", "-8.9", "lon", "-74.7",
                "ref", "60 km al E de Pucallpa", "depth", "480", "intensities", "III Pucallpa"};
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        // The service is created through Robolectric and the message is handed straight to
        // onMessageReceived, with the bundle as its data.
        Robolectric.setupService(HashtagNotificationReceiver.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The shadow of the notification's PendingIntent gives the intent that a tap would start.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        CensisActivity censis = (CensisActivity) Robolectric.buildActivity(CensisActivity.class, tap).setup().get();
        Censis.idle();
        assertEquals(0, censis.pager.getCurrentItem());
        assertTrue(censis.buttonHome.isShown());
        assertEquals(4, ((HomeMapFragment) Censis.page(censis, 0)).map.markers.size());
    }

    /** Back closes the detail overlay (back to the home page), then goes to page 0, then leaves. */
    @Test
    public void backClosesTheOverlayThenReturnsHomeThenFinishes() throws Exception {
        // The list on page 2 is opened first, so the first back press must also move the pager
        // from 2 to 0.
        CensisActivity censis = Censis.open();
        censis.imageMapa.performClick();
        Censis.idle();
        RecyclerView list = ((EarthquakeListFragment) Censis.page(censis, 2)).recyclerView;
        // Because rows() sorts by top, index 0 is the row shown at the top.
        Censis.rows(list).get(0).performClick();
        Censis.idle();
        assertEquals(View.VISIBLE, censis.frameContainer.getVisibility());
        assertNotNull(censis.getSupportFragmentManager().findFragmentById(app.igps.igpservicios.R.id.content));

        censis.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, censis.frameContainer.getVisibility());
        assertEquals(0, censis.pager.getCurrentItem());
        assertFalse(censis.isFinishing());

        // No idle runs between the tap and back; back from page 3 must still land on page 0 with
        // the home button shown.
        censis.imageAyuda.performClick();
        censis.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, censis.pager.getCurrentItem());
        assertTrue(censis.buttonHome.isShown() && !censis.buttonReporte.isShown());
        assertFalse(censis.isFinishing());

        censis.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(censis.isFinishing());
    }

    /** Back from the background: the same page, one back callback and one page-change callback. */
    @Test
    public void returningFromTheBackgroundKeepsOneCallbackOfEach() throws Exception {
        Activity menu = AppStart.start();
        menu.findViewById(app.igps.igpservicios.R.id.sismos_widget_card_view).performClick();
        ActivityController<CensisActivity> controller =
                Robolectric.buildActivity(CensisActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        CensisActivity censis = controller.get();
        // These counts, taken before the background trip, are the baseline that the comparisons
        // after the restart use.
        int observers = ((LifecycleRegistry) censis.getLifecycle()).getObserverCount();
        int pageCallbacks = pageCallbacks(censis);
        // The expected value is four times the platform paging slop; a paging slop of 16 would
        // give 64.
        int slop = 4 * ViewConfiguration.get(censis).getScaledPagingTouchSlop();
        assertEquals(slop, touchSlop(censis)); // swipes need four times the paging slop
        censis.imageMapa.performClick();
        // After this cycle the equality checks below catch any callback or slop change that is
        // applied again each time the screen starts.
        controller.pause().stop().restart().resume(); // restart starts it again
        assertEquals(slop, touchSlop(censis));
        assertEquals(observers, ((LifecycleRegistry) censis.getLifecycle()).getObserverCount());
        assertEquals(pageCallbacks, pageCallbacks(censis));
        assertEquals(2, censis.pager.getCurrentItem()); // still the page its bar shows

        censis.pager.setCurrentItem(4); // a swipe onto the last page
        Censis.idle();
        assertTrue(censis.buttonInfo.isShown());
        censis.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, censis.pager.getCurrentItem());
    }

    /**
     * Child 0 of a ViewPager2 is its inner RecyclerView, whose private mTouchSlop is read here; a
     * renamed field makes getDeclaredField throw.
     */
    private static int touchSlop(CensisActivity censis) throws Exception {
        Field slop = RecyclerView.class.getDeclaredField("mTouchSlop");
        slop.setAccessible(true);
        return (int) slop.get(censis.pager.getChildAt(0));
    }

    /**
     * The count is the size of the mCallbacks list inside the pager's external page-change
     * composite, reached by two reflective steps.
     */
    private static int pageCallbacks(CensisActivity censis) throws Exception {
        Field external = ViewPager2.class.getDeclaredField("mExternalPageChangeCallbacks");
        external.setAccessible(true);
        Object composite = external.get(censis.pager);
        Field callbacks = composite.getClass().getDeclaredField("mCallbacks");
        callbacks.setAccessible(true);
        return ((List<?>) callbacks.get(composite)).size();
    }
}
