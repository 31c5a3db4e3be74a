/*
 * Runs end-to-end checks of the volcano screen under Robolectric. Each test opens the app, taps
 * through to CenvulActivity and runs the main looper with idle, then reads widgets and fragments
 * straight from their fields. page finds pager pages by type, overlay finds the report detail
 * shown over the pager, and row finds report rows by adapter position. Tests that change data
 * first point the database at a temporary copy of the stub file through a system property and then
 * write with put. The @After method drops that property so the next test reads the unchanged stub.
 */
package app.dortaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.Censis;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.dortaro.models.CenvulNotification;

/** The volcano screen (CENVUL), reached from the main menu's gma card. */
@RunWith(RobolectricTestRunner.class)
public class CenvulTest {

    /**
     * Six rounds of 200 ms on the main looper add up to 1.2 s of simulated time. The 30 ms real
     * sleep in each round gives background threads time to post results, which the next round then
     * runs.
     */
    static void idle() throws InterruptedException {
        // Long enough for the pager's scroll to end.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    /** The frames a device draws while the pager scrolls: at the end the far pages are dropped. */
    static void scrolled(CenvulActivity activity) throws InterruptedException {
        // The first idle lets the scroll animation finish. The computeScroll calls then let the
        // pager see that its scroller has stopped and settle its pages, and the last idle runs
        // whatever that posted.
        idle();
        activity.viewPager.computeScroll();
        activity.viewPager.computeScroll();
        idle();
    }

    static CenvulActivity open() throws Exception {
        // The result of AppStart.tap is cast to CenvulActivity, so a tap that starts any other
        // screen fails here with ClassCastException; the idle lets the pager and its first page
        // load.
        CenvulActivity activity = (CenvulActivity) AppStart.tap(AppStart.start(), R.id.gma_widget_card_view);
        idle();
        return activity;
    }

    static <T extends Fragment> T page(CenvulActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // PageAdapter builds its pages without arguments, so fragments that have arguments are
            // skipped. The first match in the manager's list wins, and null means no such page is
            // attached.
            if (type.isInstance(f) && f.getArguments() == null) return type.cast(f);
        }
        return null;
    }

    static VolcanoDetailFragment overlay(CenvulActivity activity) {
        // The detail opened from a report row is looked up in frame_container, not in the pager.
        // The result is null once the detail is removed, and the cast throws ClassCastException if
        // another fragment type sits there.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return (VolcanoDetailFragment) f;
    }

    /** Reports page, row at adapter position (by key: 0 Misti bulletin, 1 Ticsani other, 2 Sabancaya bulletin, 3 ash, 4 lahar). */
    static View row(CenvulActivity activity, int position) throws Exception {
        // Each call shows the reports page first. The scroll must come before the lookup, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // reading its itemView would then throw.
        activity.findViewById(R.id.ivCenvulOp03).performClick();
        idle();
        RecyclerView list = page(activity, LatestReportsFragment.class).reportsList;
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static VolcanoDetailFragment openRow(CenvulActivity activity, int position) throws Exception {
        // Tapping the row opens the detail, and idle lets the fragment transaction run before
        // overlay reads the container.
        row(activity, position).performClick();
        idle();
        return overlay(activity);
    }

    @After
    public void defaultData() {
        // Without this, a later test would keep reading the temporary copy that an earlier test
        // wrote to.
        System.clearProperty("firebase.db.file");
    }

    /** Makes the database answer from a copy of its data file, which the test then writes to. */
    static void copyData() throws Exception {
        // A new temp file on each call keeps writes out of stubs/firebase-db.json.
        // REPLACE_EXISTING is needed because createTempFile has already made the file, and
        // deleteOnExit removes it when the JVM ends.
        java.io.File copy = java.io.File.createTempFile("firebase-db", ".json");
        copy.deleteOnExit();
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/firebase-db.json"), copy.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("firebase.db.file", copy.getPath());
    }

    /** Writes to the database under both of the names that the screens give it. */
    static void put(String path, JSONObject value) throws Exception {
        // The path is placed under actividadvolcanica, so callers pass only the part below that
        // node, such as volcanoes/1999.
        for (String url : new String[] {"https://your-project-id.firebaseio.com/", "https://PROJECT_ID.firebaseio.com/"}) {
            com.google.firebase.database.FirebaseDatabase.getInstance(url).getReference("actividadvolcanica/" + path).setValue(Censis.plain(value));
        }
        // One idle after both writes lets the listeners on either name run before the caller
        // asserts.
        idle();
    }

    /**
     * Holds only the fields that every report type shares, with the given day of the month at
     * 08:00 at offset -05:00. Callers chain type-specific fields such as report_number or
     * event_type onto the returned object.
     */
    static JSONObject report(String type, String volcano, String day) throws Exception {
        return new JSONObject().put("type", type).put("volcano_id", volcano).put("is_drill", false)
                .put("datetime", "2024-07-" + day + "T08:00:00-05:00").put("observations", "Sin cambios.");
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Returns null for a GONE or INVISIBLE view, so asserts can tell a hidden line (null) from
        // a shown but empty one ("").
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void eachBottomButtonAndImageShowsItsOwnPage() throws Exception {
        CenvulActivity activity = open();
        int[] images = {R.id.ivCenvulOp01, R.id.ivCenvulOp02, R.id.ivCenvulOp03, R.id.ivCenvulOp04, R.id.ivCenvulOp05};
        int[] buttons = {R.id.btnCenvulOp01, R.id.btnCenvulOp02, R.id.btnCenvulOp03, R.id.btnCenvulOp04, R.id.btnCenvulOp05};
        Class<?>[] pages = {VolcanoMapFragment.class, VolcanoDetailFragment.class, LatestReportsFragment.class,
                AlertLegendFragment.class, ImageInfoFragment.class};
        assertEquals(View.VISIBLE, activity.findViewById(buttons[0]).getVisibility());
        // The pager starts on page 0, so walking from page 4 down to 0 makes every round move away
        // from the page the round before opened.
        for (int p = 4; p >= 0; p--) {
            activity.findViewById(images[p]).performClick();
            idle();
            // The image is tapped first to reach the page; the button, now shown, is tapped on
            // that page and must not move the pager.
            activity.findViewById(buttons[p]).performClick();
            idle();
            assertEquals(p, activity.viewPager.getCurrentItem());
            assertTrue(pages[p].isInstance(page(activity, (Class<Fragment>) pages[p])));
            for (int k = 0; k < 5; k++) {
                // Only the slot for page p shows its button and hides its image; every other slot
                // shows its image.
                assertEquals(k == p ? View.VISIBLE : View.GONE, activity.findViewById(buttons[k]).getVisibility());
                assertEquals(k == p ? View.GONE : View.VISIBLE, activity.findViewById(images[k]).getVisibility());
            }
        }
        // A swipe moves the bar along with the pager.
        activity.viewPager.setCurrentItem(3);
        idle();
        // Page indexes start at 0 while the bar ids start at 01, so page 3 shows btnCenvulOp04.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCenvulOp04).getVisibility());
    }

    @Test
    public void volcanoMapAndListLoadInOrderAndHideTheLoader() throws Exception {
        VolcanoMapFragment map = page(open(), VolcanoMapFragment.class);
        // Once the data has loaded, the loader is hidden and the count, the markers and the list
        // all hold the same five volcanoes.
        assertEquals(View.GONE, map.progressBar.getVisibility());
        assertEquals("5 dortaro", map.countText.getText().toString());
        assertEquals(5, map.googleMap.markers.size());
        assertEquals(5, map.adapter.getItemCount());
        // The expected order is not alphabetical, so the list keeps the order the data gives the
        // volcanoes instead of sorting them by name.
        String[] byOrder = {"Sabancaya", "Ubinas", "Misti", "Yucamane", "Sara Sara"};
        for (int i = 0; i < 5; i++) {
            assertEquals(byOrder[i], ((app.igps.igpservicios.dortaro.VolcanoFirebase) map.filteredVolcanoes.get(i)).getNombre());
        }
        RecyclerView list = map.getView().findViewById(R.id.view_recycler);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The volcano title is in nivelalerta0 and the region in volcanname0; text returns null if
        // either is hidden.
        assertEquals("Volcán Sabancaya", text(first, R.id.nivelalerta0));
        assertEquals("Región: Arequipa", text(first, R.id.volcanname0));
        assertEquals("Nivel de alerta volcánica: Naranja", text(first, R.id.volcannumber));
    }

    @Test
    public void regionAndColourFilterTogether() throws Exception {
        VolcanoMapFragment map = page(open(), VolcanoMapFragment.class);
        // Each selection filters the full set by both spinners. Arequipa gives 2, adding Naranja
        // gives 1 with the singular "volcán", and Verde keeps Arequipa and gives Misti. Moquegua
        // with Verde gives 0 and no markers, and region 0 with Verde gives 3.
        map.regionSpinner.setSelection(2); // Arequipa
        idle();
        assertEquals("2 dortaro", map.countText.getText().toString());
        map.colorSpinner.setSelection(3); // Naranja
        idle();
        assertEquals("1 volcán", map.countText.getText().toString());
        assertEquals(1, map.googleMap.markers.size());
        map.colorSpinner.setSelection(1); // Verde: Misti only, the region stays
        idle();
        assertEquals("Misti", ((app.igps.igpservicios.dortaro.VolcanoFirebase) map.filteredVolcanoes.get(0)).getNombre());
        map.regionSpinner.setSelection(1); // Moquegua: Ubinas is amarillo
        idle();
        assertEquals("0 dortaro", map.countText.getText().toString());
        assertEquals(0, map.googleMap.markers.size());
        map.regionSpinner.setSelection(0);
        idle();
        assertEquals(3, map.adapter.getItemCount());
    }

    @Test
    public void latestReportsListAndRowTapOpensTheDetailOverThePager() throws Exception {
        CenvulActivity activity = open();
        // Row 2 is the Sabancaya bulletin. row has already shown the reports page, so its fragment
        // can be taken from the pager.
        View sabancaya = row(activity, 2);
        LatestReportsFragment reports = page(activity, LatestReportsFragment.class);
        assertEquals("Últimos 50 eventos reportados",
                ((TextView) reports.getView().findViewById(2131362647)).getText().toString());
        // The stub data holds five reports, and the loader is hidden once they are listed.
        assertEquals(5, reports.reportsAdapter.getItemCount());
        assertEquals(View.GONE, reports.loadingBar.getVisibility());
        sabancaya.performClick();
        idle();
        VolcanoDetailFragment detail = overlay(activity);
        // The detail is shown in frame_container over the pager, with flBackground visible behind
        // it.
        assertEquals(View.VISIBLE, activity.flBackground.getVisibility());
        assertEquals("Boletín Vulcanológico", detail.titleView.getText().toString());
        assertEquals("Volcán: Sabancaya", detail.volcanoNameView.getText().toString());
        assertEquals("Fecha y hora local: 03/06/2024 10:00", detail.dateView.getText().toString());
    }

    @Test
    public void reportRowsFollowTheAlertType() throws Exception {
        CenvulActivity activity = open();
        View bulletin = row(activity, 2);
        // A bulletin row fills three lines: the type title, the bulletin number and the alert
        // level.
        assertEquals("Boletín vulcanológico", text(bulletin, R.id.notif_hora));
        assertTrue(text(bulletin, R.id.notif_estado).endsWith("2024-0041"));
        assertEquals("Nivel de alerta volcánica: naranja", text(bulletin, R.id.notif_tipo));
        View ash = row(activity, 3);
        assertEquals("Alerta de dispersión de cenizas", text(ash, R.id.notif_hora));
        // Ash and lahar rows hide the bulletin-number line.
        assertNull(text(ash, R.id.notif_estado));
        View lahar = row(activity, 4);
        assertEquals("Alerta de lahar", text(lahar, R.id.notif_hora));
        assertNull(text(lahar, R.id.notif_estado));
        // Another type, on a volcano the volcanoes node lacks.
        View other = row(activity, 1);
        // An unknown type shows "--" for both title and level, while the volcano name still shows
        // for a volcano missing from the volcanoes node.
        assertEquals("--", text(other, R.id.notif_hora));
        assertEquals("Volcán: Ticsani", text(other, R.id.notif_volcan));
        assertEquals("Nivel de alerta volcánica: --", text(other, R.id.notif_tipo));
        // A bulletin row bound again to another report keeps none of the bulletin's lines.
        LatestReportsFragment reports = page(activity, LatestReportsFragment.class);
        RecyclerView.ViewHolder holder = reports.reportsList.getChildViewHolder(bulletin);
        // Binding position 3 sets the level line to "" and keeps it shown. Binding 2 and then 1
        // checks that the number line is hidden again after a bulletin filled it.
        reports.reportsAdapter.onBindViewHolder(holder, 3);
        assertEquals("", text(bulletin, R.id.notif_tipo));
        reports.reportsAdapter.onBindViewHolder(holder, 2);
        reports.reportsAdapter.onBindViewHolder(holder, 1);
        assertNull(text(bulletin, R.id.notif_estado));
    }

    @Test
    public void aVolcanoWithNoLocalEntryShowsOnTheMapReportsDetailAndShare() throws Exception {
        copyData();
        // Volcano 1999 exists only in the database copy; the test expects it as a sixth marker,
        // with its bulletin at row position 5.
        put("volcanoes/1999", new JSONObject().put("codigo", "1999").put("nombre", "Nuevo").put("region", "Arequipa")
                .put("estado", "2").put("latitud", "-16.0").put("longitud", "-71.0").put("altura", "5000 m s.n.m.").put("orden", 6));
        put("ultimosreportesdeactividades/2024070101", report("bulletin", "1999", "01").put("report_number", "2024-50")
                .put("alert_level", "amarillo").put("analysis_period", "24/06/2024 al 30/06/2024").put("conclusions", "Sin cambios."));
        CenvulActivity activity = open();
        assertEquals(6, page(activity, VolcanoMapFragment.class).googleMap.markers.size());
        View row = row(activity, 5);
        // A report_number of 2024-50 is shown with its number part padded to four digits, 0050,
        // after the bulletin prefix.
        assertEquals("ACME/OBSV-/BV-2024-0050", text(row, R.id.notif_estado));
        row.performClick();
        idle();
        VolcanoDetailFragment detail = overlay(activity);
        assertEquals("ACME/OBSV-/BV-2024-0050", detail.bulletinDateView.getText().toString());
        detail.actionButton.performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With no local entry, the share text still has the volcano line, but the name in it is
        // empty.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ACME/OBSV-/BV-2024-0050\nVolcán: \n"));
    }

    @Test
    public void latestAlertPageRedrawsEachNewReportWhileItIsShown() throws Exception {
        copyData();
        CenvulActivity activity = open();
        activity.findViewById(R.id.ivCenvulOp02).performClick();
        idle();
        // page finds the pager's own detail page, which follows the live report.
        VolcanoDetailFragment shown = page(activity, VolcanoDetailFragment.class);
        assertEquals(View.VISIBLE, shown.quebradaLayout.getVisibility());
        // A lahar report with a pdf_url hides the ravine line and shows the report button. The ash
        // report that follows has no pdf_url and leaves the button INVISIBLE, not GONE.
        put("ultimosreportesdeactividades/2024070101", report("lahar", "1493157379002", "01")
                .put("event_type", "Lahar").put("pdf_url", "https://reports.example/alertas/lahar.pdf"));
        assertEquals(View.GONE, shown.quebradaLayout.getVisibility());
        assertEquals(View.VISIBLE, shown.reportButton.getVisibility());
        put("ultimosreportesdeactividades/2024070202", report("ash", "1493157379002", "02").put("event_type", "Explosion"));
        assertEquals("Alerta de dispersión de cenizas", shown.titleView.getText().toString());
        assertEquals(View.INVISIBLE, shown.reportButton.getVisibility());
        // Away and back: the new page follows the reports, the one left behind no longer does.
        activity.findViewById(R.id.ivCenvulOp05).performClick();
        // Going to page 5 and letting the scroll end drops the detail page, so coming back creates
        // a new fragment. The old fragment keeps its last title because it no longer receives
        // reports.
        scrolled(activity);
        activity.findViewById(R.id.ivCenvulOp02).performClick();
        idle();
        VolcanoDetailFragment again = page(activity, VolcanoDetailFragment.class);
        put("ultimosreportesdeactividades/2024070303", report("lahar", "1493157379002", "03").put("event_type", "Lahar"));
        assertEquals("Alerta de Lahar", again.titleView.getText().toString());
        assertEquals("Alerta de dispersión de cenizas", shown.titleView.getText().toString());
    }

    @Test
    public void latestAlertPageFollowsTheLiveReportAndColoursByVolcanoLevel() throws Exception {
        CenvulActivity activity = open();
        activity.findViewById(R.id.ivCenvulOp02).performClick();
        idle();
        VolcanoDetailFragment detail = page(activity, VolcanoDetailFragment.class);
        // With the stub data, the live report is an Ubinas lahar in the Volcanmayo ravine, and the
        // loader is gone once it is shown.
        assertEquals("Alerta de Lahar", detail.titleView.getText().toString());
        assertEquals("Quebrada: Volcanmayo", detail.quebradaView.getText().toString());
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        // Ubinas is amarillo in the volcanoes node.
        assertSame(activity.getDrawable(R.drawable.alert_background_amarillo).getConstantState(),
                detail.headerLayout.getBackground().getConstantState());
        // The ravine has a video.
        assertEquals(View.VISIBLE, detail.ravineLayout.getVisibility());
        // ravineKey holds the video address that the header tap later plays in the dialog.
        assertEquals("https://media.example/ravines/volcanmayo.mp4", detail.ravineKey);
    }

    /** The live report is cached on its own thread: waits for it. */
    static String cached(android.content.SharedPreferences prefs, String part) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, until the cached JSON contains part. On
        // timeout it returns the last value read, which may be null or lack part, and the caller
        // may then fail.
        String json = null;
        for (int i = 0; i < 100 && (json == null || !json.contains(part)); i++) {
            Thread.sleep(50);
            json = prefs.getString("cenvul_last_info", null);
        }
        return json;
    }

    @Test
    public void latestAlertPageShowsTheCachedReportFirstAndDropsAStaleOne() throws Exception {
        CenvulActivity activity = open();
        // Leaving for page 5 drops the detail page, so the next visit builds a new one that reads
        // the cache.
        activity.findViewById(R.id.ivCenvulOp05).performClick();
        scrolled(activity);
        android.content.SharedPreferences prefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        String json = cached(prefs, "\"version\":" + CenvulNotification.VERSION);
        // A report cached by an older version is not shown: the new page waits for the live one.
        prefs.edit().putString("cenvul_last_info", json.replaceAll("\"version\":\\d+", "\"version\":" + (CenvulNotification.VERSION - 1))).commit();
        activity.findViewById(R.id.ivCenvulOp02).performClick();
        VolcanoDetailFragment detail = page(activity, VolcanoDetailFragment.class);
        // This is checked before any idle: the stale entry is rejected, so the page starts with no
        // notification and an empty title until the live report arrives.
        assertNull(detail.notification);
        assertEquals("", detail.titleView.getText().toString());
        idle();
        assertEquals("Alerta de Lahar", detail.titleView.getText().toString());
        // Waits until the live report is cached again with the current version before the second
        // visit.
        cached(prefs, "\"version\":" + CenvulNotification.VERSION);
        // Cached with the current version, it shows at once on a new page.
        activity.findViewById(R.id.ivCenvulOp05).performClick();
        scrolled(activity);
        activity.findViewById(R.id.ivCenvulOp02).performClick();
        detail = page(activity, VolcanoDetailFragment.class);
        // Also read without idle: a cache with the current version is shown as soon as the page is
        // created.
        assertEquals("Alerta de Lahar", detail.titleView.getText().toString());
        assertEquals("Volcán: Ubinas", detail.volcanoNameView.getText().toString());
    }

    @Test
    public void detailSharesASnapshotOpensTheReportAndCloses() throws Exception {
        CenvulActivity activity = open();
        // Row 4 is the lahar report.
        VolcanoDetailFragment detail = openRow(activity, 4);
        ShadowActivity shadow = shadowOf(activity);
        detail.actionButton.performClick();
        idle();
        Intent chooser = shadow.getNextStartedActivity();
        // The chooser wraps an ACTION_SEND intent. Its text starts with the upper-case heading,
        // and its stream is a content URI from the app's file provider.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("*ALERTA DE LAHAR* \nVolcán: Ubinas\n"));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith("content://app.igps.igpservicios.fileprovider/screenshots/screenshot_"));

        // The report button starts an activity whose data is the report's PDF address.
        detail.reportButton.performClick();
        assertEquals("https://reports.example/alertas/ubinas-lahar-2024-06-10.pdf",
                shadow.getNextStartedActivity().getDataString());

        // The close button removes the overlay, and the reports page with its header is visible
        // again.
        detail.getView().findViewById(R.id.close_detail_fab).performClick();
        idle();
        assertNull(overlay(activity));
        assertTrue(AppStart.visibleTexts(activity).contains("Últimos 50 eventos reportados"));
    }

    @Test
    public void ravineVideoPlaysInADialogAndAnErrorClosesItWithAToast() throws Exception {
        CenvulActivity activity = open();
        VolcanoDetailFragment detail = openRow(activity, 4);
        // Tapping the header plays the ravine video in a dialog; the error listener must dismiss
        // the dialog and show a toast.
        detail.headerLayout.performClick();
        assertTrue(activity.videoDialog.isShowing());
        assertEquals("https://media.example/ravines/volcanmayo.mp4", shadowOf(activity.videoView).getVideoURIString());
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertTrue(!activity.videoDialog.isShowing());
        assertEquals("No se pudo reproducir el video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void observationsExpandAndReportOnTheDownloadHostNeedsStoragePermission() throws Exception {
        CenvulActivity activity = open();
        VolcanoDetailFragment detail = openRow(activity, 0);
        // Row 0's long observation is cut short and ends with " leer más"; each tap switches
        // between the full text and the short one.
        assertTrue(detail.observationView.getText().toString().endsWith(" leer más"));
        detail.observationView.performClick();
        assertTrue(detail.observationView.getText().toString().endsWith("emisiones de gases por el crater."));
        detail.observationView.performClick();
        assertTrue(detail.observationView.getText().toString().endsWith(" leer más"));

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        detail.reportButton.performClick();
        // A report on the download host asks for storage permission first; -1 denies it, which
        // shows a toast and enqueues nothing.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
        assertEquals("Conceder permisos para almacenamiento", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // The host's request is over once answered.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);

        detail.reportButton.performClick();
        asked = shadowOf(activity).getLastRequestedPermission();
        // After the flag reset above, a second tap asks again; 0 grants the permission and exactly
        // one download is enqueued for the report's PDF.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://vigia.example/boletines/misti-2024-20.pdf",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void legendAndCenvulInfoPages() throws Exception {
        CenvulActivity activity = open();
        activity.findViewById(R.id.ivCenvulOp04).performClick();
        idle();
        View legend = page(activity, AlertLegendFragment.class).getView();
        // The legend text is looked up by a numeric id and starts with the drill line.
        assertTrue(((TextView) legend.findViewById(2131363301)).getText().toString().startsWith("Simulacro:"));
        activity.findViewById(R.id.ivCenvulOp05).performClick();
        idle();
        View info = page(activity, ImageInfoFragment.class).getView();
        assertEquals("Aviso: la imagen es referencial. Consulte siempre el último reporte oficial del volcán.",
                ((TextView) info.findViewById(R.id.textCloseIcon)).getText().toString());
        // The info page's image is drawn as a rounded bitmap, and its close button opens the
        // volcano centre's site.
        assertTrue(((android.widget.ImageView) info.findViewById(R.id.patronCloseImage)).getDrawable() instanceof RoundedBitmapDrawable);
        info.findViewById(R.id.btnCloseClose).performClick();
        assertEquals("https://www.igp.gob.pe/servicios/centro-vulcanologico-nacional/",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
