/*
 * Robolectric tests of the screens reached from CensisActivity's sismos and help images. The top
 * card opens EarthquakeDetailFragment in R.id.content above the pager, with texts, a map and
 * buttons; its back button returns to the pager. The magnitude badge shares a PNG screenshot
 * through a chooser, and the help image opens the legend and broadcasts a zero launcher badge.
 * Each test starts from Censis.open() and drives the UI with clicks, calling Censis.idle() after
 * the clicks that post work before checking the result.
 */
package earthquake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.Censis;
import app.igps.igpservicios.censis.CensisActivity;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarthquakeDetailFragmentTest {

    /** Opens the sismos page and taps the top card (the newest record, 1004 of stubs/firebase-db.json). */
    private static EarthquakeDetailFragment openDetail(CensisActivity censis) {
        // Tapping imageMapa moves to the sismos list, which is page 2 of the pager; the idle lets
        // its rows bind before row 0 is tapped.
        censis.imageMapa.performClick();
        Censis.idle();
        EarthquakeListFragment list = Censis.page(censis, 2);
        Censis.rows(list.recyclerView).get(0).performClick();
        Censis.idle();
        // The detail is looked up in R.id.content rather than in the pager; the back step below
        // checks that this container empties again.
        return (EarthquakeDetailFragment) censis.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Job 4: a card opens the earthquake's detail over the pager: texts, badge, marker, map buttons, back. */
    @Test
    public void cardOpensTheDetailOverThePager() throws Exception {
        CensisActivity censis = Censis.open();
        EarthquakeDetailFragment detail = openDetail(censis);

        assertTrue(detail.requireView().isShown());
        List<String> texts = AppStart.visibleTexts(censis);
        for (String text : new String[] {"Referencia: 60 km al E de Pucallpa, Ucayali", "Fecha y hora local: 12/06/2024 03:22:17",
                "Profundidad: 480 km", "Intensidad: III Pucallpa", "Reporte sismico 2024-0304",
                "Latitud y longitud: -8.90, -74.70", "M6.3"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The badge drawable and, below, the marker icon expected for this record's magnitude of
        // 6.3.
        assertEquals(R.drawable.circle_shape_stroke_more_6, shadowOf(detail.magnitudeBadge.getBackground()).getCreatedFromResId());
        // Once the record is shown the bar is INVISIBLE here, whereas the list page hides its bar
        // with GONE.
        assertEquals(View.INVISIBLE, detail.loadingBar.getVisibility());
        assertEquals(1, detail.map.markers.size());
        assertEquals(new LatLng(-8.90, -74.70), Censis.marker(detail.map.markers.get(0), "position"));
        assertEquals(R.drawable.icon_map_45_45_more_5, ((BitmapDescriptor) Censis.marker(detail.map.markers.get(0), "icon")).resourceId);
        // The camera is not centred on the marker: its target lies 2.225 degrees further south,
        // -8.90 - 2.225 = -11.125, and the zoom is 6.1.
        assertEquals(-8.90 - 2.225, detail.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(6.1f, detail.map.getCameraPosition().zoom, 1e-6f);

        // zoomInButton and zoomOutButton switch the map type between 2 and 1. The mapZoom buttons
        // step the zoom by 1 each: 6.1 → 7.1 → 6.1 → 5.1.
        detail.zoomInButton.performClick();
        assertEquals(2, detail.map.mapType);
        detail.zoomOutButton.performClick();
        assertEquals(1, detail.map.mapType);
        detail.mapZoomInButton.performClick();
        assertEquals(7.1f, detail.map.getCameraPosition().zoom, 1e-6f);
        detail.mapZoomOutButton.performClick();
        detail.mapZoomOutButton.performClick();
        assertEquals(5.1f, detail.map.getCameraPosition().zoom, 1e-6f);

        // Back hides the frame, removes the fragment and leaves the pager on page 2, where the
        // card was tapped.
        detail.requireView().findViewById(R.id.back).performClick();
        Censis.idle();
        assertEquals(View.GONE, censis.frameContainer.getVisibility());
        assertNull(censis.getSupportFragmentManager().findFragmentById(R.id.content));
        assertEquals(2, censis.pager.getCurrentItem());
    }

    /** Job 5: the magnitude badge shares a PNG of the map and the sheet through the FileProvider. */
    @Test
    public void magnitudeBadgeSharesAScreenshot() throws Exception {
        CensisActivity censis = Censis.open();
        EarthquakeDetailFragment detail = openDetail(censis);

        // The idle lets the capture and the share run before the started activity is read.
        detail.magnitudeBadge.performClick();
        Censis.idle();

        Intent chooser = shadowOf(censis).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Magnitud: 6.3"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must use the app's FileProvider authority with the screenshots path and
        // the file name as its last segment. The next line finds that same name in the external
        // cache dir, so the PNG is written there.
        assertEquals("content://app.igps.igpservicios.fileprovider/screenshots/" + uri.getLastPathSegment(), uri.toString());
        File png = new File(censis.getExternalCacheDir(), uri.getLastPathSegment());
        // A PNG file starts with the byte 0x89 followed by the letters "PNG", so bytes 1 to 3 are
        // compared.
        byte[] signature = new byte[4];
        try (InputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(signature));
        }
        assertEquals("PNG", new String(signature, 1, 3, "US-ASCII"));
        // After sharing, the toolbar shows the title and the icon is hidden.
        assertTrue(censis.findViewById(R.id.censis_title).isShown());
        assertFalse(censis.findViewById(R.id.censis_icon).isShown());
    }

    /** Job 6: the report page explains the fields and clears the launcher's badge. */
    @Test
    public void legendExplainsTheFieldsAndClearsTheBadge() throws Exception {
        // A receiver is registered for the badge action with the shadow package manager, so a
        // query for that action resolves to one launcher.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.BadgeReceiver";
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        CensisActivity censis = Censis.open();
        shadowOf(censis.getPackageManager()).addResolveInfoForIntent(badge, launcher);

        censis.imageAyuda.performClick();
        Censis.idle();

        List<String> texts = AppStart.visibleTexts(censis);
        assertTrue(texts.toString(), texts.contains("Profundidad: Profundidad del foco sísmico por debajo de la superficie."));
        List<Intent> sent = shadowOf(censis.getApplication()).getBroadcastIntents();
        // Only the badge broadcasts are kept. Exactly one is expected, with count 0 and the app's
        // package; the -1 default tells a missing extra apart from 0.
        sent.removeIf(intent -> !badge.getAction().equals(intent.getAction()));
        assertEquals(1, sent.size());
        assertEquals(0, sent.get(0).getIntExtra("badge_count", -1));
        assertEquals("app.igps.igpservicios", sent.get(0).getStringExtra("badge_count_package_name"));
    }
}
