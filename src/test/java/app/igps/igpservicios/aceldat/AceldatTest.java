/*
 * Exercises the ACELDAT accelerometric section from the app's start: the two-page screen, the
 * event list filtered by year and month, PDF reports, per-event station records, the report map
 * and station images. Event and station data come from AceldatApiServer, whose recorded request
 * lines let tests check what was asked for; the system property AceldatApiServer.PROPERTY selects
 * the server, and tests that swap it point it at a temporary directory or a local HttpServer.
 * Answers arrive on background threads, so waitFor idles the main looper until a visible result
 * appears, and answerPermission replays the system's storage-permission answer. Downloads are
 * checked as requests recorded by the shadow DownloadManager.
 */
package app.igps.igpservicios.aceldat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import aceldatapi.AceldatApiServer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;
import app.igps.ui.EventListFragment;
import app.igps.ui.InfoFragment;
import app.maps.MapsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.google.android.gms.maps.GoogleMap;

@RunWith(RobolectricTestRunner.class)
public class AceldatTest {

    /**
     * Permission the download buttons request, and the one answerPermission reports back.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * API path under which PDFs, station images and record files are served; each expected file
     * URL is a host, then this path, then a file name.
     */
    private static final String FILES = "/servicios/api-acelerometrica/ran/file/";

    // ---- jobs, each from the app's start ----

    @Test
    public void pagesSwitchWithTheTabButtonsAndIcons() throws Exception {
        AceldatActivity aceldat = openAceldat();
        // Opens on the events page: its button shows, the info page shows its icon.
        assertEquals(1, aceldat.pager.getCurrentItem());
        assertTrue(aceldat.secondPageButton.isShown() && aceldat.firstPageIcon.isShown());
        assertFalse(aceldat.firstPageButton.isShown() || aceldat.secondPageIcon.isShown());

        // Tapping the info page's icon moves to page 0 and swaps the controls: that page's button
        // appears and the events page's icon shows instead.
        aceldat.firstPageIcon.performClick();
        idle();
        assertEquals(0, aceldat.pager.getCurrentItem());
        assertTrue(aceldat.firstPageButton.isShown() && aceldat.secondPageIcon.isShown());

        aceldat.pager.setCurrentItem(1); // a swipe: PageSelectionListener switches the controls
        idle();
        assertTrue(aceldat.secondPageButton.isShown() && aceldat.firstPageIcon.isShown());
    }

    @Test
    public void infoPageShowsTextRoundedLogoAndLinks() throws Exception {
        AceldatActivity aceldat = openAceldat();
        View info = fragment(aceldat, InfoFragment.class).getView();
        assertTrue(((TextView) info.findViewById(R.id.info_text)).getText().toString().contains("ACELDAT"));
        assertTrue(((ImageView) info.findViewById(R.id.about_logo)).getDrawable() instanceof RoundedBitmapDrawable);

        // Each link is checked by popping the ACTION_VIEW intent it started; viewed fails if the
        // tap started nothing or something other than a view.
        info.findViewById(R.id.igp_button).performClick();
        assertEquals("https://www.geo-institute.example/servicios/aceldat-peru/", viewed(aceldat));
        info.findViewById(R.id.form_button).performClick();
        assertTrue(viewed(aceldat).startsWith("https://docs.google.com/forms/"));
        // The events page's error text is a link too, to the reports page.
        events(aceldat).getView().findViewById(R.id.error_text).performClick();
        assertTrue(viewed(aceldat).endsWith("/aceldat-peru/reportes-registros-acelerometricos"));
        shadowOf(aceldat.getApplication()).checkActivities(true); // no app opens web pages
        // Same tap with no activity able to open the link: the failed start is reported as a
        // toast.
        events(aceldat).getView().findViewById(R.id.error_text).performClick();
        assertEquals("No se ha encontrado un navegador compatible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsOfTheChosenYearAndMonthWithCountAndMagnitudeColours() throws Exception {
        AceldatActivity aceldat = openAceldat();
        EventListFragment events = events(aceldat);
        // Waiting for the first answer, for the current year, makes sure that request is recorded
        // before the 2024 one, so lastRequest reads the 2024 request.
        waitFor(() -> events.countView.getText().length() > 0);
        choose(events.yearSpinner, 2024);
        waitFor(() -> events.events.size() == 4);
        // Right after a year is chosen the request carries mes 20 and paginacion -1; the month
        // requests below send Febrero as mes 1 and Enero as mes 0.
        assertTrue(lastRequest().endsWith("breadcrumbevents {\"year\":2024,\"mes\":20,\"paginacion\":-1}"));
        // The count text is plural for 4 and for 0 and singular for exactly 1, as the Enero check
        // shows.
        assertEquals("4 eventos", events.countView.getText().toString());

        // The list is reversed: position 0 is the oldest event (M6.0, 9 Jan 2024 22:47 UTC).
        View oldest = row(events, 0);
        // Title and location keep a trailing space, and the shown time is five hours earlier than
        // the UTC time in the comment above.
        assertEquals("IGP/ACELDAT-PERU-2024-0001 ", text(oldest, R.id.event_title));
        assertEquals("Fecha y hora: 09/01/2024 17:47:03", text(oldest, R.id.event_date));
        assertEquals("Ubicación: -8.6, -71.1 ", text(oldest, R.id.location_text));
        // Magnitude colours: below 4.5, 4.5 up to and with 6.0, above 6.0.
        assertEquals(R.drawable.alert_background_amarillo, background(oldest, R.id.badge_magnitude));
        // M6.0, at the top of the middle band, gets the yellow background; the red and green rows
        // exercise the two outer bands.
        assertEquals(R.drawable.alert_background_rojo, background(row(events, 1), R.id.badge_magnitude));
        assertEquals(R.drawable.alert_background_verde, background(row(events, 3), R.id.badge_magnitude));

        choose(events.monthSpinner, "Febrero"); // an empty month
        // Waits on the exact count text, since the list only drops to zero once the Febrero answer
        // arrives.
        waitFor(() -> events.countView.getText().toString().equals("0 eventos"));
        assertTrue(lastRequest().endsWith("{\"year\":2024,\"mes\":1,\"paginacion\":-1}"));
        // The adapter is emptied as well, not only the count text.
        assertEquals(0, events.eventsAdapter.getItemCount());

        choose(events.monthSpinner, "Enero");
        waitFor(() -> events.countView.getText().toString().equals("1 evento"));
        assertTrue(lastRequest().endsWith("{\"year\":2024,\"mes\":0,\"paginacion\":-1}"));
    }

    @Test
    public void eventPdfIsDownloadedAfterThePermissionAndShownOnTheReportScreen() throws Exception {
        AceldatActivity aceldat = openAceldat();
        // Row 2 of the 2024 list is the event with code IGP/ACELDAT-PERU-2024-0005 and identity
        // 20240818031244.
        EventListFragment events = eventsOf(aceldat, 2024);
        // The first tap only asks for storage; nothing is queued with the download manager until
        // the answer comes.
        row(events, 2).findViewById(R.id.event_pdf_button).performClick();
        assertEquals(STORAGE, shadowOf(aceldat).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, downloads(aceldat).getRequestCount());

        answerPermission(aceldat, true);
        // The file name joins the code's year and number (2024 and 0005 make 20240005) with the
        // event identity.
        String pdf = "https://www.seismic-portal.example" + FILES + "20240005_20240818031244.pdf";
        assertEquals(pdf, download(aceldat, 0).getUri().toString());
        assertTrue(download(aceldat, 0).getDestination().toString().endsWith("/20240005_20240818031244.pdf"));

        // The PDF report screen: back, and its own download of the same PDF.
        Activity report = AppStart.next(aceldat);
        assertEquals(PdfReportActivity.class, report.getClass());
        // The viewer is loaded with the PDF's address, percent-encoded, as its url parameter.
        assertTrue(shadowOf(((PdfReportActivity) report).webView).getLastLoadedUrl().endsWith("&url=" + Uri.encode(pdf)));
        ((PdfReportActivity) report).shareButton.performClick();
        // The application's download manager also holds the request made from the ACELDAT screen,
        // so the report's own download is request 1 and the count reaches 2.
        waitFor(() -> downloads(report).getRequestCount() == 2);
        assertEquals(pdf, download(report, 1).getUri().toString());
        assertEquals("Se descarga el reporte acelerométrico", download(report, 1).getDescription().toString());
        ((PdfReportActivity) report).backButton.performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void stationRecordsOfAnEventFillTheHeaderAndTheList() throws Exception {
        // openRecords waits for the action button to be enabled, the sign every records test uses
        // that the event's record has loaded.
        EventRegistersActivity records = openRecords(2024, 2);
        assertEquals("20240818031244", records.getIntent().getStringExtra("event_identity"));
        // The records request sends the event identity from the intent extra above as datetime.
        assertTrue(lastRequest().endsWith("breadcrumbstations2 {\"datetime\":\"20240818031244\"}"));
        assertEquals("M5.6", records.magnitudeView.getText().toString());
        assertEquals("IGP/ACELDAT-PERU-2024-0005 ", records.codeView.getText().toString());
        // The identity's 03:12:44 is shown as 22:12:44 the previous day, five hours earlier, like
        // the event list's times.
        assertEquals("Fecha y hora: 17/08/2024 22:12:44", records.dateView.getText().toString());
        assertEquals("Referencia: 45 km al SO de Nasca, Ica", records.referenceView.getText().toString());
        assertEquals("Profundidad: 120 km", records.depthView.getText().toString());
        assertEquals("Intensidad: IV Nasca", records.intensityView.getText().toString());
        assertTrue(records.actionButton.isEnabled());
        // Two station rows, read by adapter position through stationRow.
        assertEquals(2, records.statsList.getAdapter().getItemCount());
        assertEquals("Estación: Nasca", text(stationRow(records, 0), R.id.station_name));
        assertEquals("Código de estación: ICA02", text(stationRow(records, 1), R.id.code_text));
    }

    @Test
    public void reportMapShowsEpicentreAndStations() throws Exception {
        EventRegistersActivity records = openRecords(2024, 2);
        // The report button opens the map; the test then waits until the screen's googleMap is set
        // before reading markers.
        ReportMapActivity map = (ReportMapActivity) AppStart.tap(records, R.id.mostrar_informe_boton);
        waitFor(() -> map.googleMap != null);
        GoogleMap google = map.googleMap;
        assertEquals(3, google.markers.size()); // two stations, then the epicentre
        // The epicentre, the last marker, gets the intermediate pin for its 120 km depth;
        // depthBandsPickTheEpicentrePin covers the deep band.
        assertEquals(R.drawable.white_intermediate_pin_drawable, pin(google, 2)); // 120 km
        assertTrue(AppStart.visibleTexts(map).contains("Fecha: 17/08/2024 22:12:44\nM:5.6  Profundidad:120 km"));
        assertEquals(-14.05, google.target.latitude, 1e-9);

        // zoomInButton sets map type 2 and zoomOutButton sets it back to 1.
        map.zoomInButton.performClick();
        assertEquals(2, google.mapType);
        map.zoomOutButton.performClick();
        assertEquals(1, google.mapType);
        // Moving the camera away first shows that centerButton restores the report view, longitude
        // -75.3 at zoom 7, rather than leaving the camera where it is.
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        map.centerButton.performClick();
        assertEquals(-75.3, google.target.longitude, 1e-9);
        assertEquals(7.0f, google.zoom, 0f);
        map.findViewById(R.id.map_back_button).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void stationImageComesFromTheApiZoomsAndIsSaved() throws Exception {
        EventRegistersActivity records = openRecords(2024, 2);
        // Station row 0 is NAS01, so the image file is the PDF's base name followed by
        // _NAS01.webp.
        stationRow(records, 0).findViewById(R.id.station_image_button).performClick();
        StationImageActivity image = (StationImageActivity) AppStart.next(records);
        String url = "http://www.igp.gob.pe" + FILES + "20240005_20240818031244_NAS01.webp";
        assertEquals(url, image.imageUrl);
        waitFor(() -> image.imageView.getDrawable() != null);
        // The image is fetched from the API server, whose log records a GET line with the path and
        // a trailing space.
        assertTrue(AceldatApiServer.requests.contains("GET " + FILES + "20240005_20240818031244_NAS01.webp "));

        // The fingers start 200 px apart and end 400 px apart, a twofold spread, so the image must
        // scale past 1.5.
        pinch(image, 100, 200);
        assertTrue(image.imageView.getScaleX() > 1.5f);

        // With storage granted up front, the download button downloads at once with no prompt to
        // answer.
        shadowOf(image.getApplication()).grantPermissions(STORAGE);
        image.findViewById(R.id.fbutton_descargar).performClick();
        assertEquals(url, download(image, 0).getUri().toString());
        // The download title is the image file name without the 20240005_ prefix and without the
        // extension.
        assertEquals("20240818031244_NAS01", download(image, 0).getTitle().toString());
    }

    @Test
    public void stationRecordFileIsDownloadedAfterThePermission() throws Exception {
        EventRegistersActivity records = openRecords(2024, 2);
        // Row 1 is station ICA02; its record file is requested only after the storage permission
        // is granted.
        stationRow(records, 1).findViewById(R.id.download_txt_button).performClick();
        assertEquals(STORAGE, shadowOf(records).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(records, true);
        assertEquals("https://www.igp.gob.pe" + FILES + "20240005_20240818031244_ICA02.txt",
                download(records, 0).getUri().toString());
    }

    // ---- rules and error paths ----

    @Test
    public void depthBandsPickTheEpicentrePin() throws Exception {
        // 410 km lies in 351-500 km: deep, like every depth over 350 km.
        ReportMapActivity map = (ReportMapActivity) AppStart.tap(openRecords(2023, 0), R.id.mostrar_informe_boton);
        waitFor(() -> map.googleMap != null);
        // Marker 1 must carry the black deep pin for the 410 km depth.
        assertEquals(R.drawable.black_deep_pin_drawable, pin(map.googleMap, 1));
    }

    @Test
    public void recordsThatFailToParseOpenTheMapWithoutMarkers() throws Exception {
        // The 2024 list is loaded from the usual server before the swap, so only the records
        // request reaches the broken data.
        EventListFragment events = eventsOf(openAceldat(), 2024);
        // Layout the swapped server serves: a stations directory holding the event's record as a
        // cut-off JSON object.
        Path broken = Files.createDirectories(Files.createTempDirectory("aceldat").resolve("stations"));
        Files.writeString(broken.resolve("20240818031244.json"), "{\"_id\": 5, \"event\": {");
        System.setProperty(AceldatApiServer.PROPERTY, AceldatApiServer.serve(broken.getParent()));
        row(events, 2).findViewById(R.id.event_registers_button).performClick();
        EventRegistersActivity records = (EventRegistersActivity) AppStart.next(events.requireActivity());
        // Even with a record that fails to parse, the action button becomes enabled, so the map
        // can still be opened.
        waitFor(() -> records.actionButton.isEnabled());
        ReportMapActivity map = (ReportMapActivity) AppStart.tap(records, R.id.mostrar_informe_boton);
        waitFor(() -> map.googleMap != null);
        // The map opens without markers and stays open.
        assertEquals(0, map.googleMap.markers.size());
        assertFalse(map.isFinishing());
    }

    @Test
    public void deniedPermissionDownloadsNothing() throws Exception {
        AceldatActivity aceldat = openAceldat();
        row(eventsOf(aceldat, 2024), 0).findViewById(R.id.event_pdf_button).performClick();
        answerPermission(aceldat, false);
        // A denial shows this toast, queues no download and starts no report screen.
        assertEquals("Conceder permisos para almacenamiento", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads(aceldat).getRequestCount());
        // Drains the remaining started intents; none may name PdfReportActivity.
        for (Intent started; (started = shadowOf(aceldat).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("PdfReportActivity"));
        }
    }

    @Test
    public void serverErrorReachesTheCallbackOnceAsNull() throws Exception {
        AppStart.start();
        Path broken = Files.createTempDirectory("aceldat");
        // Serves an events.json cut off mid-array, so the events request fails and the callback
        // gets null.
        Files.writeString(broken.resolve("events.json"), "{\"events\": [");
        // Keeps the current server address so the finally block can restore it for later tests.
        String api = System.getProperty(AceldatApiServer.PROPERTY);
        System.setProperty(AceldatApiServer.PROPERTY, AceldatApiServer.serve(broken));
        try {
            List<String> bodies = new ArrayList<>();
            AtomicInteger calls = new AtomicInteger();
            MapsHelper.postJson("https://www.seismic-portal.example/servicios/api-acelerometrica/ran/breadcrumbevents",
                    "{\"year\":2024,\"mes\":20,\"paginacion\":-1}", body -> {
                        bodies.add(body);
                        calls.incrementAndGet();
                    });
            waitFor(() -> calls.get() > 0);
            // After the first call, a 300 ms pause gives a second delivery time to show up; the
            // count must still be 1.
            Thread.sleep(300);
            assertEquals(1, calls.get());
            // The failure is passed on as a null body, not as an exception or an empty string.
            assertNull(bodies.get(0));
        } finally {
            System.setProperty(AceldatApiServer.PROPERTY, api);
        }
    }

    @Test
    public void anAnswerWithoutEventsShowsAnEmptyList() throws Exception {
        // Loopback server on port 0, so the system picks a free port; it answers every path with
        // status 200 and the body {}.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Activity main = AppStart.start();
        try {
            // Set after the app's start but before the card tap, so the ACELDAT screen's first
            // request goes to this server.
            System.setProperty(AceldatApiServer.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
            EventListFragment events = events((AceldatActivity) AppStart.tap(main, R.id.aceldat_widget_card_view));
            // An answer with no events list is shown as zero events.
            waitFor(() -> events.countView.getText().toString().equals("0 eventos"));
            assertEquals(0, events.eventsAdapter.getItemCount());
        } finally {
            // Stops the local server and starts AceldatApiServer again for the tests that follow.
            server.stop(0);
            AceldatApiServer.start();
        }
    }

    // ---- helpers ----

    private static AceldatActivity openAceldat() throws Exception {
        // Clears the shared request log first so lastRequest and contains checks see only this
        // test's requests.
        AceldatApiServer.requests.clear();
        return (AceldatActivity) AppStart.tap(AppStart.start(), R.id.aceldat_widget_card_view);
    }

    private static EventListFragment eventsOf(AceldatActivity aceldat, int year) throws Exception {
        EventListFragment events = events(aceldat);
        waitFor(() -> events.countView.getText().length() > 0); // the current year's answer
        choose(events.yearSpinner, year);
        // Waits for a non-empty list and a request for the chosen year, so the list read later is
        // not the earlier year's.
        waitFor(() -> events.events.size() > 0 && lastRequest().contains("\"year\":" + year));
        return events;
    }

    private static EventRegistersActivity openRecords(int year, int position) throws Exception {
        AceldatActivity aceldat = openAceldat();
        row(eventsOf(aceldat, year), position).findViewById(R.id.event_registers_button).performClick();
        EventRegistersActivity records = (EventRegistersActivity) AppStart.next(aceldat);
        // An enabled action button is the sign every records test waits on before reading the
        // screen.
        waitFor(() -> records.actionButton.isEnabled());
        return records;
    }

    private static EventListFragment events(FragmentActivity activity) {
        return fragment(activity, EventListFragment.class);
    }

    /**
     * Searches only the activity's own fragment manager, not child managers, and returns the first
     * match; the test fails if none is attached.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Matches with equals, so the item must have the adapter's own type: year spinners take an
     * Integer such as 2024, month spinners a month name String.
     */
    private static void choose(Spinner spinner, Object item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                // Idling after the selection delivers the spinner's selection callback before the
                // helper returns.
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private static View row(EventListFragment events, int position) {
        return holder((RecyclerView) events.getView().findViewById(R.id.events_recycler), position);
    }

    private static View stationRow(EventRegistersActivity records, int position) {
        return holder(records.statsList, position);
    }

    /**
     * Scrolling and idling lay the row out first; findViewHolderForAdapterPosition returns null
     * for a row that is not bound, which fails the assertion.
     */
    private static View holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View row, int id) {
        // Returns the drawable resource id the background was created from, so badges are compared
        // by resource and not by pixels.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int pin(GoogleMap map, int marker) throws Exception {
        // Reads the private icon field of the marker's delegate by reflection and returns its
        // resource id.
        Object delegate = map.markers.get(marker).delegate.remote;
        Field icon = delegate.getClass().getDeclaredField("icon");
        icon.setAccessible(true);
        return ((BitmapDescriptor) icon.get(delegate)).resourceId;
    }

    private static String viewed(Activity activity) {
        // Pops the next started intent, which must be a view action, and returns the address it
        // opens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static String lastRequest() {
        // Throws if no request has been recorded since the log was last cleared.
        return AceldatApiServer.requests.get(AceldatApiServer.requests.size() - 1);
    }

    private static void answerPermission(Activity activity, boolean granted) {
        // Answers with the activity's own request code, so the reply matches the request it made.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The request went to the system's permission screen, which answers here.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Delivers a one-permission result for storage; idling then runs what the activity posts
        // in response, such as a download or a toast.
        activity.onRequestPermissionsResult(code, new String[]{STORAGE},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    private static ShadowDownloadManager downloads(Context context) {
        // Shadow of the download manager reached from the given context; requests are recorded
        // there and read back by index.
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static ShadowDownloadManager.ShadowRequest download(Context context, int index) {
        ShadowDownloadManager manager = downloads(context);
        return shadowOf(manager.getRequest(index));
    }

    /** Two fingers moving apart from `from` to `to` pixels. */
    private static void pinch(Activity activity, int from, int to) {
        // All events share one down time, with event times 10 ms apart after the first, ending 130
        // ms after the down.
        long down = SystemClock.uptimeMillis();
        activity.onTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 1, from));
        // Second finger down at pointer index 1; shifting 1 into the action's index bits marks
        // which pointer changed.
        activity.onTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from));
        for (int step = 1; step <= 10; step++) {
            // Ten moves spread the fingers linearly; from 100 to 200 gives half-distances 110, 120
            // and so on up to 200, the last step landing exactly on to.
            activity.onTouchEvent(touch(down + step * 10, MotionEvent.ACTION_MOVE, 2, from + (to - from) * step / 10));
        }
        // Lifting reverses the order: pointer 1 goes up first, then the last finger.
        activity.onTouchEvent(touch(down + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to));
        activity.onTouchEvent(touch(down + 130, MotionEvent.ACTION_UP, 1, to));
    }

    private static MotionEvent touch(long time, int action, int pointers, int half) {
        // Pointers sit on one row at y 400, pointer 0 at 400 minus half and pointer 1 at 400 plus
        // half, so two pointers are twice half apart; with half 100 they are at 300 and 500.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 400 + (i == 0 ? -half : half);
            coords[i].y = 400;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The remaining arguments give no meta or button state, precision 1 on both axes, device
        // 0, no edge flags, source 0 and flags 0.
        return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive from other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks after every idle and sleeps 20 ms between rounds; after ten seconds the test
        // fails with timed out instead of waiting forever.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
