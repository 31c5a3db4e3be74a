/*
 * Robolectric tests of HomeMapFragment, page 0 of CensisActivity. It centres a styled map on PERU
 * at zoom 5 and puts one marker per record. Its buttons switch the map type and re-centre the
 * camera. Marker icons are chosen by depth band, and when the maps renderer cannot be loaded an
 * error button opens the services' market page. The @After method clears the two system properties
 * that these tests set.
 */
package earthquake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.Censis;
import app.igps.igpservicios.censis.CensisActivity;
import app.maps.MapsHelper;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMapFragmentTest {
    /**
     * LatLng equality is exact, so the camera target must match these coordinates to the last
     * digit.
     */
    private static final LatLng PERU = new LatLng(-11.544259, -75.81665);

    @After
    public void defaults() {
        System.clearProperty("firebase.db.file");
        System.clearProperty("maps.renderer.class");
    }

    /** Job 2: the home page's map on Peru with the latest earthquakes, styled; its three buttons. */
    @Test
    public void homeMapShowsTheLatestEarthquakes() throws Exception {
        CensisActivity censis = Censis.open();
        HomeMapFragment home = Censis.page(censis, 0);
        // The idle lets the records load and their markers appear before the map is read.
        Censis.idle();

        assertEquals(PERU, home.map.getCameraPosition().target);
        assertEquals(5f, home.map.getCameraPosition().zoom, 0f);
        // The applied style must be a style JSON; finding "stylers" is taken as proof of that.
        assertTrue(((MapStyleOptions) home.map.mapStyle).json.contains("stylers"));
        assertEquals(4, home.map.markers.size()); // the four records of stubs/firebase-db.json
        // Marker 0 is the first record: its title is the report id, and its snippet is the date
        // followed by "P:" and the depth in km.
        assertEquals(new LatLng(-15.61, -74.62), Censis.marker(home.map.markers.get(0), "position"));
        assertEquals("2024-0301", Censis.marker(home.map.markers.get(0), "title"));
        assertEquals("03/06/2024 | P:35km", Censis.marker(home.map.markers.get(0), "snippet"));
        assertEquals(View.INVISIBLE, home.loadingBar.getVisibility());
        assertTrue(home.centerButton.isShown());

        // collapseButton sets map type 4 and expandButton type 3. centerButton then restores PERU
        // at zoom 5 after the camera has been moved to (-8, -70) at zoom 9.
        home.collapseButton.performClick();
        assertEquals(4, home.map.mapType);
        home.expandButton.performClick();
        assertEquals(3, home.map.mapType);
        home.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(-8, -70), 9f));
        home.centerButton.performClick();
        assertEquals(PERU, home.map.getCameraPosition().target);
        assertEquals(5f, home.map.getCameraPosition().zoom, 0f);
    }

    /** Icons by depth: up to 60 km, up to 350 km, deeper; the newest record has its own; none at depth 0. */
    @Test
    public void markerIconsFollowTheDepthBands() throws Exception {
        JSONObject messages = new JSONObject();
        String[] depths = {"60", "61", "350", "351", "0", "x", "20"};
        // Seven records keyed 3001 to 3007. The depths "0" and "x" get no marker, so 7 - 2 = 5
        // markers are expected.
        for (int i = 0; i < depths.length; i++) messages.put(String.valueOf(3001 + i), Censis.record(i, depths[i], "4.0"));
        Censis.useMessages(messages);

        HomeMapFragment home = Censis.page(Censis.open(), 0);
        Censis.idle();

        // Trace: 60 → less_45, 61 → more_45, 350 → more_45, 351 → more_6. The last record, depth
        // 20 and the newest, gets home_marker_default instead of its band icon.
        int[] icons = {R.drawable.home_marker_less_45, R.drawable.home_marker_more_45, R.drawable.home_marker_more_45,
                R.drawable.home_marker_more_6, R.drawable.home_marker_default};
        assertEquals(icons.length, home.map.markers.size());
        for (int i = 0; i < icons.length; i++) {
            assertEquals("marker " + i, icons[i], ((BitmapDescriptor) Censis.marker(home.map.markers.get(i), "icon")).resourceId);
        }
    }

    /** Job 7: with no renderer to load, the map shows the error and a button to get one. */
    @Test
    public void mapsUnavailableShowsTheErrorAndItsResolution() throws Exception {
        // Points the renderer property at a class name that is expected not to load, and clears
        // the static MapsHelper.renderer so a renderer kept from an earlier test is not reused.
        System.setProperty("maps.renderer.class", "com.google.android.gms.maps.internal.NoSuchRenderer");
        MapsHelper.renderer = null;
        CensisActivity censis = Censis.open();
        HomeMapFragment home = Censis.page(censis, 0);
        Fragment map = home.getChildFragmentManager().findFragmentById(R.id.polaroid);

        // With no renderer the fragment keeps no map. The error view inside the R.id.polaroid
        // fragment must show a non-empty button1.
        assertEquals(null, home.map);
        View button = map.requireView().findViewById(android.R.id.button1);
        assertTrue(AppStart.visibleTexts(censis).toString(), button.isShown());
        assertTrue(((TextView) button).getText().length() > 0);
        button.performClick();
        Intent started = shadowOf(censis).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.gms", started.getDataString());
    }
}
