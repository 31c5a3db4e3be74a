/*
 * Exercises the REGEN screen reached from the main menu card against the local publications API,
 * whose address sits in the RegenApiServer.URL_PROPERTY system property. Tests open the screen
 * through AppStart and switch its four ViewPager pages with the slot images or by setting the
 * current item. They wait for background loads with waitUntil, which keeps idling the main looper.
 * Failures come from pointing the URL at a dead port or a throwaway HttpServer, or from setting
 * regen.data.dir to other data. The URL is put back with RegenApiServer.start() in finally blocks,
 * and restore clears regen.data.dir after each test.
 */
package app.igps.igpservicios.regen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;
import app.igps.ui2.ArticleViewHolder;
import app.igps.ui2.ImageGalleryFragment;
import app.igps.ui2.InfoFragment;
import app.igps.ui2.PdfPreviewFragment;
import app.igps.ui2.RecentPublicationsFragment;
import app.igps.ui2.ResultViewHolder;
import regenapi.RegenApiServer;

/** The REGEN screen from the main menu's card: its four pages, answered by the publications API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegenTest {
    /**
     * Title of the newest publication; it heads the recent list and fills the preview, so several
     * tests compare against it.
     */
    private static final String LATEST = "Sismicidad superficial en el sur del Perú durante 2023";

    @After
    public void restore() {
        // Runs after each test, failed ones included, so a test that switched the server to other
        // data cannot leak that into the next.
        System.clearProperty("regen.data.dir");
    }

    static RegenActivity open() throws Exception {
        // Starts the main activity and taps the REGEN card; the result is cast to RegenActivity,
        // so a tap that opens something else fails with ClassCastException.
        return (RegenActivity) AppStart.tap(AppStart.start(), R.id.regen_widget_card_view);
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds and idles the main looper after each sleep so
        // results posted back by background loads get delivered; the condition is tested first, so
        // one already true returns at once.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Object page(RegenActivity regen, int position) {
        // Asks the pager adapter for the page object at a position so tests can check which
        // fragment backs it.
        return regen.pagerAdapter.instantiateItem(regen.viewPager, position);
    }

    private static void assertSlot(RegenActivity regen, int page, View button) {
        assertEquals(page, regen.viewPager.getCurrentItem());
        // Four slots, each a button and an image at the same index; the selected slot shows its
        // button and hides its image, and the other three do the reverse. With btnRegen02
        // selected, images 1, 3 and 4 show and only button 2 does.
        View[] buttons = {regen.btnRegen01, regen.btnRegen02, regen.btnRegen03, regen.btnRegen04};
        View[] images = {regen.ivRegen01, regen.ivRegen02, regen.ivRegen03, regen.ivRegen04};
        for (int i = 0; i < 4; i++) {
            assertEquals(buttons[i] == button, buttons[i].isShown());
            assertEquals(buttons[i] != button, images[i].isShown());
        }
    }

    @Test
    public void slotsAndSwipesSwitchTheFourPages() throws Exception {
        RegenActivity regen = open();
        assertEquals("REGEN", regen.txvTitle.getText().toString());
        // The screen opens on page 3, the recent publications, with slot 1 selected; slots 2 to 4
        // lead to pages 0 to 2.
        assertSlot(regen, 3, regen.btnRegen01);
        assertTrue(page(regen, 3) instanceof RecentPublicationsFragment);

        regen.ivRegen02.performClick();
        assertSlot(regen, 0, regen.btnRegen02);
        assertTrue(page(regen, 0) instanceof PdfPreviewFragment);
        regen.ivRegen03.performClick();
        assertSlot(regen, 1, regen.btnRegen03);
        assertTrue(page(regen, 1) instanceof ImageGalleryFragment);
        regen.ivRegen04.performClick();
        assertSlot(regen, 2, regen.btnRegen04);
        assertTrue(page(regen, 2) instanceof InfoFragment);
        // Clicking the selected slot's button leaves the page as it is.
        regen.btnRegen04.performClick();
        assertSlot(regen, 2, regen.btnRegen04);

        // Moving the pager directly moves the selection too, so the slots follow swipes as well as
        // clicks.
        regen.viewPager.setCurrentItem(3);
        assertSlot(regen, 3, regen.btnRegen01);
        regen.viewPager.setCurrentItem(0);
        assertSlot(regen, 0, regen.btnRegen02);
    }

    @Test
    public void recentPublicationsListOpensSharesAndShowsThumbnails() throws Exception {
        RegenActivity regen = open();
        RecyclerView list = regen.findViewById(R.id.recyclerView);
        // The list fills in the background, so both the adapter and a laid-out first row are
        // awaited before reading it.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(4, list.getAdapter().getItemCount());
        ResultViewHolder row = (ResultViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(LATEST, row.titleView.getText().toString());
        assertEquals("2024-11-02", row.subtitleView.getText().toString());
        assertEquals(View.GONE, regen.findViewById(R.id.progressBar).getVisibility());
        // The thumbnail arrives after the row; it must end up as a bitmap 60 pixels wide.
        waitUntil(() -> row.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(60, ((BitmapDrawable) row.imageView.getDrawable()).getBitmap().getWidth());

        // The first button opens the publication's repository handle for viewing.
        row.firstButton.performClick();
        Intent open = shadowOf(regen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://repositorio.igp.gob.pe/handle/20.500.12816/5101", open.getDataString());

        row.secondButton.performClick();
        Intent share = shadowOf(regen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared PDF link is built from the API address by swapping public/graphql for the
        // file path, so it follows whatever port the server uses.
        String pdf = System.getProperty(RegenApiServer.URL_PROPERTY).replace("public/graphql", "files/publicacion-5101.pdf");
        assertEquals("*Repositorio Geofísico Nacional*\nLeer más: " + pdf + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recentPublicationsShowTheErrorAndRetry() throws Exception {
        android.app.Activity main = AppStart.start();
        RegenActivity regen;
        try {
            // Nothing listens on loopback port 1, so the request made while the screen opens is
            // refused.
            System.setProperty(RegenApiServer.URL_PROPERTY, "http://127.0.0.1:1/REGEN_api/public/graphql");
            regen = (RegenActivity) AppStart.tap(main, R.id.regen_widget_card_view);
        } finally {
            // Restarting the server in finally restores a working address even if the tap throws;
            // the refresh at the end succeeds against it.
            RegenApiServer.start();
        }
        // no server answers: the request fails
        View error = regen.findViewById(R.id.errorContainer);
        RecyclerView list = regen.findViewById(R.id.recyclerView);
        waitUntil(error::isShown);
        assertFalse(list.isShown());

        // the server answers with errors and no data
        System.setProperty("regen.data.dir", "stubs/none");
        regen.findViewById(R.id.refreshAction).performClick();
        // Refresh hides the error at once, before the new answer arrives, and it shows again once
        // the errors come back.
        assertFalse(error.isShown());
        waitUntil(error::isShown);

        // With the override cleared, the refresh gets the normal data and the list takes the
        // error's place.
        System.clearProperty("regen.data.dir");
        regen.findViewById(R.id.refreshAction).performClick();
        waitUntil(() -> list.getAdapter() != null && list.isShown());
        assertFalse(error.isShown());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void recentPublicationsShowTheErrorWhenTheAnswerHasNoRecords() throws Exception {
        android.app.Activity main = AppStart.start();
        // Port 0 lets the system choose a free loopback port; the handler answers every path with
        // 200 and a body whose records are null.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"data\":{\"publicationRecent\":{\"records\":null}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(RegenApiServer.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            RegenActivity regen = (RegenActivity) AppStart.tap(main, R.id.regen_widget_card_view);
            // A well-formed answer with null records still ends in the error view, with the
            // progress bar hidden.
            waitUntil(regen.findViewById(R.id.errorContainer)::isShown);
            assertFalse(regen.findViewById(R.id.progressBar).isShown());
        } finally {
            // Stopped without delay, then the normal server is started again so the URL property
            // points back at it.
            server.stop(0);
            RegenApiServer.start();
        }
    }

    @Test
    public void latestPublicationPreviewSharesAndDownloadsAfterPermission() throws Exception {
        RegenActivity regen = open();
        regen.ivRegen02.performClick();
        PdfPreviewFragment preview = (PdfPreviewFragment) page(regen, 0);
        // Share and the cover both wait for the latest publication to load.
        waitUntil(() -> preview.shareButton.isEnabled() && preview.coverImage.getDrawable() != null);
        assertEquals(LATEST, preview.titleText.getText().toString());
        assertTrue(preview.authorText.getText().toString().startsWith("Se describe la distribución"));
        assertTrue(preview.downloadButton.isEnabled());
        String pdf = System.getProperty(RegenApiServer.URL_PROPERTY).replace("public/graphql", "files/publicacion-5101.pdf");

        preview.shareButton.performClick();
        String text = shadowOf(regen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("*Repositorio Geofísico Nacional*\nTítulo: " + LATEST + "\n\nResumen: Se describe"));
        // The summary is cut and ends in " ..." before the PDF link.
        assertTrue(text, text.endsWith(" ...\n\nLeer más: " + pdf + "\n"));

        DownloadManager downloads = regen.getSystemService(DownloadManager.class);
        // Without storage permission the first click asks for it and enqueues nothing.
        preview.downloadButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(regen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        shadowOf(regen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reporting the permission as granted completes the waiting download: one request for the
        // PDF URL, titled with the publication's title.
        regen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(pdf, shadowOf(request).getUri().toString());
        assertEquals(LATEST, shadowOf(request).getTitle().toString());
        // The link serves a real PDF, as its first four bytes show.
        try (InputStream in = new URL(pdf).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4), "US-ASCII"));
        }
        // Now that the permission is held, a second click enqueues straight away without asking
        // again.
        preview.downloadButton.performClick();
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void latestPublicationShowsTheErrorAndRetries() throws Exception {
        RegenActivity regen = open();
        // Set before the page is shown, so its first load gets errors.
        System.setProperty("regen.data.dir", "stubs/none");
        regen.ivRegen02.performClick();
        PdfPreviewFragment preview = (PdfPreviewFragment) page(regen, 0);
        View error = preview.requireView().findViewById(R.id.errorContainer);
        waitUntil(error::isShown);
        // While the error shows, the preview is hidden and share stays disabled.
        assertFalse(preview.requireView().findViewById(R.id.previewContainer).isShown());
        assertFalse(preview.shareButton.isEnabled());

        // the server answers an empty publication list
        System.setProperty("regen.data.dir", Files.writeString(Files.createTempDirectory("regen").resolve("publications.json"), "[]").getParent().toString());
        preview.requireView().findViewById(R.id.refreshAction).performClick();
        waitUntil(error::isShown);

        System.clearProperty("regen.data.dir");
        preview.requireView().findViewById(R.id.refreshAction).performClick();
        waitUntil(preview.shareButton::isEnabled);
        assertFalse(error.isShown());
        assertEquals(LATEST, preview.titleText.getText().toString());
    }

    @Test
    public void galleryShowsTheListedArticlesWithTheirPicturesAndRetries() throws Exception {
        RegenActivity regen = open();
        // Set before the gallery page appears, so its first load fails.
        System.setProperty("regen.data.dir", "stubs/none");
        regen.ivRegen03.performClick();
        ImageGalleryFragment gallery = (ImageGalleryFragment) page(regen, 1);
        View error = gallery.requireView().findViewById(R.id.errorLinearLayout);
        waitUntil(error::isShown);

        System.clearProperty("regen.data.dir");
        gallery.requireView().findViewById(R.id.refreshAction).performClick();
        RecyclerView list = gallery.requireView().findViewById(R.id.imageGalleryRecyclerView);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertFalse(error.isShown());
        // the query asks for 4 articles (3, 7, 1, 2); 7 has no picture, the others come sorted by id
        assertEquals(3, list.getAdapter().getItemCount());
        ArticleViewHolder row = (ArticleViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Estación sísmica de Ancón", row.titleView.getText().toString());
        // The first row is article 1, shown with the packaged drawable article_1.
        assertEquals(R.drawable.article_1, shadowOf(row.imageView.getDrawable()).getCreatedFromResId());
        TextView header = gallery.requireView().findViewById(R.id.titleImageGalleryWebScrap);
        assertTrue(header.getText().toString().startsWith("Galería de imágenes"));
    }

    @Test
    public void infoShowsTheTextTheRoundedImageAndSendsToTheRepository() throws Exception {
        RegenActivity regen = open();
        regen.ivRegen04.performClick();
        View info = ((InfoFragment) page(regen, 2)).requireView();
        // The text must contain no "<", so no markup tag shows on screen.
        String text = ((TextView) info.findViewById(R.id.text_inferencia_volcanica)).getText().toString();
        assertTrue(text, text.startsWith("La inferencia volcánica estima"));
        assertFalse(text, text.contains("<"));
        RoundedBitmapDrawable image = (RoundedBitmapDrawable) ((ImageView) info.findViewById(R.id.imageView3)).getDrawable();
        // The image is a rounded drawable with corner radius 38 and a bitmap behind it.
        assertEquals(38f, image.getCornerRadius(), 0f);
        assertNotNull(image.getBitmap());

        info.findViewById(R.id.botonenviar).performClick();
        // The send button opens the repository home page as a browsable VIEW.
        Intent intent = shadowOf(regen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://repositorio.igp.gob.pe/", intent.getDataString());
    }
}
