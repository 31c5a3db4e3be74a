package app.igps.igpservicios.censis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import earthquake.EarthquakeDetailFragment;
import earthquake.EarthquakeListFragment;
import earthquake.HomeMapFragment;
import earthquake.MagnitudeLegendFragment;

import mehdi.sakout.fancybuttons.FancyButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Year;
import java.time.ZoneId;

import seismology.SeismologyFragment;

@RunWith(RobolectricTestRunner.class)
public class CensisActivityTest {

    /** Job 1: five pages, an icon and a button per page (one of each pair shown), the year label. */
    @Test
    public void navigationBarShowsEachPage() throws Exception {
        CensisActivity censis = Censis.open();
        ImageView[] icons = {censis.imageSismo, censis.imageTsunami, censis.imageMapa, censis.imageAyuda, censis.imageInfo};
        FancyButton[] buttons = {censis.buttonHome, censis.buttonSimulacro, censis.buttonSismosYear, censis.buttonReporte, censis.buttonInfo};
        Class<?>[] pages = {HomeMapFragment.class, null, EarthquakeListFragment.class, MagnitudeLegendFragment.class, SeismologyFragment.class};

        assertEquals(0, censis.pager.getCurrentItem());
        assertShown(0, icons, buttons);
        for (int page : new int[] {2, 1, 3, 4, 0}) {
            icons[page].performClick();
            Censis.idle();
            assertEquals(page, censis.pager.getCurrentItem());
            assertShown(page, icons, buttons);
            if (pages[page] != null) assertEquals(pages[page], Censis.page(censis, page).getClass());
        }
        buttons[0].performClick();
        assertEquals(0, censis.pager.getCurrentItem());

        censis.pager.setCurrentItem(4); // a swipe onto the last page
        Censis.idle();
        assertShown(4, icons, buttons);

        icons[2].performClick();
        assertEquals("Sismos " + Year.now(ZoneId.of("America/Lima")).getValue(), censis.buttonSismosYear.getText().toString());
    }

    private static void assertShown(int page, ImageView[] icons, FancyButton[] buttons) {
        for (int i = 0; i < icons.length; i++) {
            assertEquals("icon " + i, i == page ? View.GONE : View.VISIBLE, icons[i].getVisibility());
            assertEquals("button " + i, i == page ? View.VISIBLE : View.GONE, buttons[i].getVisibility());
        }
    }

    /** Back closes the detail overlay (back to the home page), then goes to page 0, then leaves. */
    @Test
    public void backClosesTheOverlayThenReturnsHomeThenFinishes() throws Exception {
        CensisActivity censis = Censis.open();
        censis.imageMapa.performClick();
        Censis.idle();
        RecyclerView list = ((EarthquakeListFragment) Censis.page(censis, 2)).recyclerView;
        Censis.rows(list).get(0).performClick();
        Censis.idle();
        assertEquals(View.VISIBLE, censis.frameContainer.getVisibility());
        assertNotNull(censis.getSupportFragmentManager().findFragmentById(app.igps.igpservicios.R.id.content));

        censis.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, censis.frameContainer.getVisibility());
        assertEquals(0, censis.pager.getCurrentItem());
        assertFalse(censis.isFinishing());

        censis.imageAyuda.performClick();
        censis.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, censis.pager.getCurrentItem());
        assertFalse(censis.isFinishing());

        censis.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(censis.isFinishing());
    }
}
