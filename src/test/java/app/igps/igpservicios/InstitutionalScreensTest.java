/*
 * Exercises the institutional screens by launching the app with AppStart.start, walking between
 * activities with AppStart.tap, and then checking visible texts, rounded logos, finished Glide
 * loads and the browser intents that links send. Each test launches the app afresh, and
 * AppStart.tap hands back the activity that the tap started. Link checks read the next intent that
 * Robolectric recorded for the activity. The last test instead turns on Robolectric's activity
 * check, so a browser intent resolves to nothing and the app's toast becomes what is observed.
 */
package app.igps.igpservicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.igps.igpservicios.general.AboutIgpActivity;
import app.igps.igpservicios.general.LaGeofisicaActivity;
import app.igps.igpservicios.general.ObservatoriosGeofisicosActivity;
import app.igps.igpservicios.general.OrganosLineaActivity;
import app.igps.igpservicios.general.SocialNetworksActivity;
import seismology.SeismologyFragment;

/** The institutional screens: about, its pages, observatories, social networks, planetarium. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionalScreensTest {
    /**
     * Expected toast text when no activity can handle a link; it has to match the app's string
     * character for character.
     */
    private static final String NO_BROWSER = "No se ha encontrado un navegador compatible";

    /**
     * Each call goes through a full launch, so tests that use it never share screens.
     */
    private static Activity about() throws Exception {
        return AppStart.tap(AppStart.start(), R.id.about_card_view);
    }

    /**
     * The radius check uses a zero tolerance, so a logo rounded with any radius other than exactly
     * 120 fails. On a type mismatch the message shows which drawable was found.
     */
    private static void assertRounded(Activity activity, int imageId) {
        Drawable drawable = ((ImageView) activity.findViewById(imageId)).getDrawable();
        assertTrue(String.valueOf(drawable), drawable instanceof RoundedBitmapDrawable);
        assertEquals(120f, ((RoundedBitmapDrawable) drawable).getCornerRadius(), 0f);
    }

    /**
     * Idles first so a click's posted work runs before the intent is read. getNextStartedActivity
     * removes the intent it returns, so calling this repeatedly on one activity checks its intents
     * one after another.
     */
    private static void assertOpens(Activity activity, String url) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertTrue(sent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(url, sent.getDataString());
    }

    /** Waits for Glide to finish the view's request and returns the request. */
    private static Request glideRequest(ImageView view) throws InterruptedException {
        // Polls for up to 10 seconds, idling the main looper every 20 ms so Glide's main-thread
        // callbacks can run and the request stored in the view's tag can complete.
        Request request = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            if (request != null && request.isComplete()) {
                break;
            }
        }
        // Fails with the request's own text if the loop timed out before the load finished.
        assertTrue(String.valueOf(request), request.isComplete());
        return request;
    }

    @Test
    public void aboutCardShowsTheInstituteTextAndRoundedLogo() throws Exception {
        Activity about = about();

        assertEquals(AboutIgpActivity.class, about.getClass());
        List<String> texts = AppStart.visibleTexts(about);
        assertTrue(texts.toString(), texts.contains("Acerca del IGP"));
        // Index 1 is the second text from the top in the visibleTexts order, so a change in layout
        // order breaks this check even if the text is still present.
        assertTrue(texts.toString(), texts.get(1).startsWith("El Instituto Geofísico del Perú (IGP) es un organismo público"));
        assertRounded(about, R.id.igp_logo_circle);
    }

    @Test
    public void aboutLeadsToTheInstituteAndItsOfficesPages() throws Exception {
        Activity about = about();

        Activity geofisica = AppStart.tap(about, R.id.about_la_geofisica_button);
        assertEquals(LaGeofisicaActivity.class, geofisica.getClass());
        assertEquals("La Geofísica", AppStart.visibleTexts(geofisica).get(0));
        assertTrue(AppStart.visibleTexts(geofisica).get(1).startsWith("La geofísica estudia la Tierra"));
        assertRounded(geofisica, R.id.igp_logo_circle);

        // Taps the same About activity again; the intent for La Geofísica was already taken by the
        // previous tap, so next() picks up the new one.
        Activity organos = AppStart.tap(about, R.id.about_organos_linea_button);
        assertEquals(OrganosLineaActivity.class, organos.getClass());
        List<String> texts = AppStart.visibleTexts(organos);
        assertEquals("Órganos de Línea", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Subdirección de Ciencias de la Tierra Sólida"));
    }

    @Test
    public void pickingAnObservatoryClosesTheDialogAndShowsIt() throws Exception {
        ObservatoriosGeofisicosActivity observatories =
                (ObservatoriosGeofisicosActivity) AppStart.tap(about(), R.id.about_observatorios_button);
        // Glide's request text includes "[model=<id>,", so this identifies the loaded drawable by
        // resource id. The trailing comma keeps id 12 from matching inside 123.
        assertTrue(glideRequest(observatories.logoImage).toString().contains("[model=" + R.drawable.default_observatory_image + ","));

        observatories.findViewById(R.id.igp_observatory_options_button).performClick();
        // Without idling, the dialog would not yet report itself as showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(observatories.optionsDialog.isShowing());
        observatories.optionsDialog.findViewById(R.id.radioButtonHuancayo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing an option has to dismiss the dialog as well as fill in the observatory's name,
        // place and address.
        assertFalse(observatories.optionsDialog.isShowing());
        List<String> texts = AppStart.visibleTexts(observatories);
        assertTrue(texts.toString(), texts.containsAll(List.of("Observatorio Geofísico de Huancayo",
                "Chupaca, Junín", "Av. Ejemplo 300 - Ciudad Ejemplo")));
        assertTrue(glideRequest(observatories.logoImage).toString().contains("[model=" + R.drawable.observatory_huancayo + ","));

        // the dialog was only hidden: it opens again, and the central office keeps the defaults
        observatories.findViewById(R.id.igp_observatory_options_button).performClick();
        // Sede Central's values are the same as the starting screen's, so the checks show that
        // choosing it restores them.
        observatories.optionsDialog.findViewById(R.id.radioButtonCatolica).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sede Central", observatories.nameText.getText().toString());
        assertEquals("Ate, Lima", observatories.locationText.getText().toString());
        assertTrue(glideRequest(observatories.logoImage).toString().contains("[model=" + R.drawable.observatory_sede_central + ","));
    }

    @Test
    public void socialNetworkButtonsOpenTheirPagesAndHelpLeadsToAbout() throws Exception {
        Activity social = AppStart.tap(about(), R.id.about_social_networks_button);
        assertEquals(SocialNetworksActivity.class, social.getClass());
        // buttons and pages are paired by index: button i must open pages[i], so both arrays must
        // keep the same order and length.
        int[] buttons = {R.id.btn_fb_post_01, R.id.btn_fb_post_02, R.id.btn_fb_post_03, R.id.btn_fb_post_04,
                R.id.btn_fb_post_05, R.id.btn_fb_post_06, R.id.btn_fb_post_07, R.id.btn_fb_post_08};
        String[] pages = {"https://www.facebook.com/example.agency", "https://www.twitter.com/example.agency",
                "https://www.youtube.com/example_videos", "https://www.linkedin.com/company/exampleagency",
                "https://www.flickr.com/people/example.agency/", "https://www.instagram.com/example.agency/",
                "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID", "https://www.gob.pe/example"};
        // Each click records exactly one intent, and assertOpens consumes it before the next
        // click.
        for (int i = 0; i < buttons.length; i++) {
            social.findViewById(buttons[i]).performClick();
            assertOpens(social, pages[i]);
        }

        // The help button sends the user back to the About screen.
        assertEquals(AboutIgpActivity.class, AppStart.tap(social, R.id.btn_ayuda).getClass());
    }

    @Test
    public void planetariumCardShowsTheServiceAndItsTicketSite() throws Exception {
        Activity planetarium = AppStart.tap(AppStart.start(), R.id.planetarium_widget_card_view);

        List<String> texts = AppStart.visibleTexts(planetarium);
        assertEquals("Planetario Nacional", texts.get(0));
        assertTrue(texts.get(1), texts.get(1).startsWith("Dirección: Morro Solar, Chorrillos, Lima"));
        assertTrue(texts.get(2), texts.get(2).startsWith("El Planetario del Instituto Geofísico del Perú"));
        assertRounded(planetarium, R.id.ivPlanetarioPicture);
        assertTrue(texts.contains("Comprar entradas"));
        // On this screen, the view with this id is the one that opens the ticket site.
        planetarium.findViewById(R.id.shareWhatsAppButton).performClick();
        assertOpens(planetarium, "https://teleticket.com.pe/planetario-nacional");
    }

    /**
     * Casts to FragmentActivity because the seismic screen keeps its pages in the support fragment
     * manager. Idling after the click lets the fragment transaction commit before the list is
     * searched.
     */
    private static Fragment seismologyPage(Activity main) throws Exception {
        FragmentActivity censis = (FragmentActivity) AppStart.tap(main, R.id.sismos_widget_card_view);
        censis.findViewById(R.id.button_information).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : censis.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SeismologyFragment) {
                return fragment;
            }
        }
        // Reached only if no SeismologyFragment was added after the information button was
        // clicked.
        throw new AssertionError("no seismology page");
    }

    @Test
    public void seismologyPageButtonOpensTheCentreSite() throws Exception {
        Fragment page = seismologyPage(AppStart.start());

        page.requireView().findViewById(R.id.seismology_web_button).performClick();

        assertOpens(page.requireActivity(), "https://www.igp.gob.pe/servicios/centro-sismologico-nacional/");
    }

    @Test
    public void withoutABrowserEachLinkShowsTheToast() throws Exception {
        // Every screen is built before the activity check is switched on, so the navigation
        // intents between them still resolve.
        Activity main = AppStart.start();
        Activity social = AppStart.tap(AppStart.tap(main, R.id.about_card_view), R.id.about_social_networks_button);
        Activity planetarium = AppStart.tap(main, R.id.planetarium_widget_card_view);
        Fragment seismology = seismologyPage(main);
        // From here on, startActivity with an intent that no known activity handles fails in
        // Robolectric, just as it would on a device without a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        social.findViewById(R.id.btn_fb_post_01).performClick();
        assertEquals(NO_BROWSER, ShadowToast.getTextOfLatestToast());
        // Clearing the toast record means each following check sees only the toast from its own
        // click.
        ShadowToast.reset();
        planetarium.findViewById(R.id.shareWhatsAppButton).performClick();
        assertEquals(NO_BROWSER, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        seismology.requireView().findViewById(R.id.seismology_web_button).performClick();
        assertEquals(NO_BROWSER, ShadowToast.getTextOfLatestToast());
        // Drains whatever intents the social screen still has queued; none of them may be a VIEW
        // intent, since a failed link must not show up as an opened page.
        for (Intent sent; (sent = shadowOf(social).getNextStartedActivity()) != null; ) {
            assertFalse(sent.toString(), Intent.ACTION_VIEW.equals(sent.getAction()));
        }
    }
}
