/*
 * Drives the push-message service through Robolectric and checks what reaches the notification
 * manager, analytics and the tap intent. Each test builds a data bundle with deliver, which hands
 * it to a freshly set-up service. It then reads the posted notifications back from the shadow
 * NotificationManager and inspects their channel, icons, title, text and big text. Settings
 * written before a delivery take part in choosing the channel. Tests that post more than once call
 * cancelAll between deliveries, so only() sees one notification at a time.
 */
package app.igps.igpservicios.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.igps.igpservicios.censis.CensisActivity;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.regen.RegenActivity;
import prefs.SettingsLogger;

@RunWith(RobolectricTestRunner.class)
public class HashtagNotificationReceiverTest {

    /**
     * The test application the helpers read permissions, preferences and system services from; it
     * is set again before each test.
     */
    private Application app;

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        // Recent Android versions require POST_NOTIFICATIONS at runtime, so it is granted up front
        // to let the service post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Delivers a message built from data keys to the service as the manifest declares it. */
    private static HashtagNotificationReceiver deliver(String... keyValues) {
        // Arguments are read in pairs, with a key at each even index and its value after it, so an
        // odd count throws ArrayIndexOutOfBoundsException at the last key; deliver("code", "x")
        // gives a bundle holding from and code.
        Bundle data = new Bundle();
        // Every message carries this topic sender; a "from" pair among the arguments would
        // overwrite it because it is written later.
        data.putString("from", "/topics/IGP");
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        // Each delivery gets a new service instance that has gone through onCreate, so nothing
        // kept in service fields carries over between deliveries; preferences and posted
        // notifications do carry over.
        HashtagNotificationReceiver service = Robolectric.setupService(HashtagNotificationReceiver.class);
        // The call runs on the test thread, so notifications, events and thrown exceptions are
        // visible as soon as deliver returns; assertThrows in the last test relies on this.
        service.onMessageReceived(new RemoteMessage(data));
        return service;
    }

    private List<Notification> posted() {
        // Returns the notifications the shadow manager holds at this moment, including those from
        // earlier deliveries in the same test unless cancelAll removed them.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private Notification only() {
        // Fails unless exactly one notification is posted, which is why tests that deliver again
        // cancel everything first.
        assertEquals(1, posted().size());
        return posted().get(0);
    }

    private static String text(Notification n, String key) {
        // Extras keep text as CharSequence, possibly styled; toString lets assertEquals compare
        // plain strings, and a missing key yields null instead of throwing.
        CharSequence value = n.extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }

    private static Intent tapIntent(Notification n) {
        // The shadow exposes the Intent the PendingIntent was built from, so the tap target is
        // checked without sending it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /**
     * Keys and values alternate, so positions matter: index 9 holds the datetime and index 11 the
     * magnitude, both overwritten in clones further down.
     */
    private static final String[] EARTHQUAKE = {"notification_type", "earthquake", "code", "IGP/CENSIS/RS 2024-0150",
            "report", "Reporte sísmico", "type", "r", "datetime", "2024-03-05T14:05:30-05:00", "mag", "5.2",
            "lat", "-12.5", "lon", "-77.1", "ref", "30 km al SO de Lima", "depth", "45", "intensities", "III Lima",
            "surf", "mar"};

    /**
     * Index 5 holds the volcano id and index 9 the alert level; clones below replace each.
     */
    private static final String[] BULLETIN = {"notification_type", "bulletin", "datetime", "2024-03-05T10:00:00-05:00",
            "volcano_id", "1493157379002", "report_number", "2024-7", "alert_level", "amarillo",
            "analysis_period", "del 1 al 5 de marzo", "is_drill", "0"};

    @Test
    public void earthquakeIsPostedAndOpensCensis() throws Exception {
        deliver(EARTHQUAKE);
        Notification n = only();
        // With no settings stored, an earthquake lands on the sound channel.
        assertEquals("hashtag_sound_notification_id", n.getChannelId());
        assertEquals(app.getResources().getIdentifier("ic_notification_small", "drawable", app.getPackageName()),
                n.getSmallIcon().getResId());
        assertNotNull(n.getLargeIcon());
        // The title joins type, magnitude and the clock time of the datetime:
        // 2024-03-05T14:05:30-05:00 gives 14:05:30.
        assertEquals("Sismo  |  M: 5.2  |  14:05:30", text(n, NotificationCompat.EXTRA_TITLE));
        assertEquals("30 km al SO de Lima", text(n, NotificationCompat.EXTRA_TEXT));
        // The big text shows the same instant as 05/03/2024 14:05:30 and adds km to the depth 45.
        assertEquals("Reporte sísmico\nFecha Local: 05/03/2024 14:05:30\nMagnitud: 5.2\nProfundidad: 45km\n"
                + "Referencia: 30 km al SO de Lima\nIntensidad: III Lima", text(n, NotificationCompat.EXTRA_BIG_TEXT));
        // Only the last two events are read, so earlier events logged in the run do not matter;
        // the receipt event comes first and the earthquake event carries the code.
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance().getLoggedEvents();
        assertEquals("fcm_received", events.get(events.size() - 2).name);
        assertEquals("earthquake_received", events.get(events.size() - 1).name);
        assertEquals("IGP/CENSIS/RS 2024-0150", events.get(events.size() - 1).params.getString("earthquake_code"));

        // Sending the PendingIntent records the started activity on the shadow application rather
        // than launching it.
        n.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CensisActivity.class.getName(), started.getComponent().getClassName());
        // Building CensisActivity from that very intent and idling the main looper checks that the
        // screen accepts what the notification put in and does not finish itself.
        Activity shown = Robolectric.buildActivity(CensisActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isFinishing());
    }

    @Test
    public void volcanoAlertsArePostedAndOpenCenvul() {
        // With volcanoes_settings stored as "11", the yellow bulletin goes to the vibration
        // channel.
        SettingsLogger.setString(app, "volcanoes_settings", "11");
        deliver(BULLETIN);
        Notification n = only();
        assertEquals("hashtag_vibration_notification_id", n.getChannelId());
        // The volcano name is looked up from the id, and the level is capitalised, amarillo
        // becoming Amarillo.
        assertEquals("Boletín vulcanológico  |  Ubinas", text(n, NotificationCompat.EXTRA_TITLE));
        assertEquals("Nivel de alerta: Amarillo, del 1 al 5 de marzo", text(n, NotificationCompat.EXTRA_TEXT));
        // The report number 2024-7 appears zero-padded as 0007 in the report code, and the date is
        // written out in Spanish.
        assertEquals("ACME/OBSV-UBI/BV-2024-0007\nVolcán: Ubinas\nNivel de alerta: Amarillo\n"
                        + "Análisis: del 1 al 5 de marzo\nEmisión de boletín: 5 de marzo de 2024\n",
                text(n, NotificationCompat.EXTRA_BIG_TEXT));
        assertNotNull(n.getLargeIcon());
        assertEquals(CenvulActivity.class.getName(), tapIntent(n).getComponent().getClassName());

        app.getSystemService(NotificationManager.class).cancelAll();
        // is_drill "1" prefixes the title with SIMULACRO, and the runs of spaces and the newline
        // in the observations collapse to single spaces.
        deliver("notification_type", "lahar", "datetime", "2024-03-05T10:30:00-05:00", "volcano_id", "1493157379002",
                "ravine", "Quebrada Volcanmayo", "event_type", "Lahar", "is_drill", "1",
                "observations", "Descenso   de\n lahar moderado");
        n = only();
        assertEquals("SIMULACRO: Alerta de lahar  |  Ubinas", text(n, NotificationCompat.EXTRA_TITLE));
        // The text gives the date and time without seconds, then the ravine.
        assertEquals("05/03/2024 10:30, Quebrada Volcanmayo", text(n, NotificationCompat.EXTRA_TEXT));
        assertTrue(text(n, NotificationCompat.EXTRA_BIG_TEXT).endsWith("Observaciones: Descenso de lahar moderado"));
        assertNotNull(n.getLargeIcon());
        assertEquals(CenvulActivity.class.getName(), tapIntent(n).getComponent().getClassName());

        app.getSystemService(NotificationManager.class).cancelAll();
        // For ash, radio 15 is shown as "Mayor a 15 km", and each big-text line ends with a
        // newline.
        deliver("notification_type", "ash", "datetime", "2024-03-05T11:00:00-05:00", "volcano_id", "1493157379002",
                "affected_areas", "Querapi", "event_type", "Emisión de cenizas", "direction", "SE", "radio", "15");
        n = only();
        assertEquals("Alerta de cenizas  |  Ubinas", text(n, NotificationCompat.EXTRA_TITLE));
        assertEquals("Volcán: Ubinas\nÁreas de posible afectación: Querapi\nTipo de evento: Emisión de cenizas\n"
                + "Dirección: SE\nRadio: Mayor a 15 km\n", text(n, NotificationCompat.EXTRA_BIG_TEXT));
        assertEquals(CenvulActivity.class.getName(), tapIntent(n).getComponent().getClassName());

        // A volcano with no local entry is still announced, with no name.
        app.getSystemService(NotificationManager.class).cancelAll();
        String[] unknown = BULLETIN.clone();
        // Replacing the volcano id with one that has no local entry leaves the name empty in the
        // title and inside the report code.
        unknown[5] = "1999";
        deliver(unknown);
        assertEquals("Boletín vulcanológico  |  ", text(only(), NotificationCompat.EXTRA_TITLE));
        assertTrue(text(only(), NotificationCompat.EXTRA_BIG_TEXT).startsWith("ACME/OBSV-/BV-2024-0007\nVolcán: \n"));
    }

    @Test
    public void regenOpensTheReportWhenABrowserTakesIt() throws Exception {
        // Index 3 holds the url and index 9 the issued_at date, both used below.
        String[] regen = {"notification_type", "regen", "url", "https://repositorio.igp.gob.pe/handle/20.500/1",
                "description", "Nuevo artículo", "type", "Artículo", "issued_at", "2024-03-05T09:00:00-05:00"};
        deliver(regen);
        Notification n = only();
        assertEquals("Artículo  |  REGEN", text(n, NotificationCompat.EXTRA_TITLE));
        assertEquals("Descripción: Nuevo artículo\nFecha: 05/03/2024", text(n, NotificationCompat.EXTRA_BIG_TEXT));
        // With no app able to view https links, the tap opens RegenActivity.
        assertEquals(RegenActivity.class.getName(), tapIntent(n).getComponent().getClassName());

        // A browser takes web links as a device's does: VIEW, BROWSABLE, https.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        // Registering the activity and its filter makes the package manager resolve an https VIEW
        // intent to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        app.getSystemService(NotificationManager.class).cancelAll();
        // A value that is not a date drops the Fecha line from the big text instead of throwing.
        regen[9] = "ayer";
        deliver(regen);
        n = only();
        assertEquals("Descripción: Nuevo artículo", text(n, NotificationCompat.EXTRA_BIG_TEXT));
        // Once a browser resolves the link, the tap intent becomes a VIEW of the url at index 3.
        assertEquals(Intent.ACTION_VIEW, tapIntent(n).getAction());
        assertEquals(regen[3], tapIntent(n).getDataString());
    }

    @Test
    public void laterAlertsDoNotReplaceEarlierOnes() {
        for (int i = 0; i < 40; i++) {
            // Forty identical messages must give forty notifications; if two deliveries shared an
            // id and tag, the later one would replace the earlier and the count would fall short.
            deliver(EARTHQUAKE);
        }
        assertEquals(40, posted().size());
    }

    @Test
    public void focusHoursAndLevelsPickTheChannel() {
        // The window is stored as HH:mm strings around the real clock; at 10:20 it runs from 09:20
        // to 11:20, which contains now, so with focus enabled the earthquake is muted.
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime now = LocalTime.now();
        SettingsLogger.setString(app, "focus_mod_start", now.minusHours(1).format(hhmm));
        SettingsLogger.setString(app, "focus_mod_end", now.plusHours(1).format(hhmm));
        // The enabled flag is written straight into APP_PREFERENCES; commit stores it
        // synchronously before the delivery reads it.
        app.getSharedPreferences("APP_PREFERENCES", 0).edit().putBoolean("focus_mod_enabled", true).commit();
        deliver(EARTHQUAKE);
        assertEquals("hashtag_mute_notification_id", only().getChannelId());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Starting the window an hour ahead puts now outside it, so the sound channel returns.
        SettingsLogger.setString(app, "focus_mod_start", now.plusHours(1).format(hhmm));
        SettingsLogger.setString(app, "focus_mod_end", now.plusHours(2).format(hhmm));
        manager.cancelAll();
        deliver(EARTHQUAKE);
        assertEquals("hashtag_sound_notification_id", only().getChannelId());

        // With earthquake_settings at "12", the earthquake is muted even outside focus hours.
        SettingsLogger.setString(app, "earthquake_settings", "12");
        manager.cancelAll();
        deliver(EARTHQUAKE);
        assertEquals("hashtag_mute_notification_id", only().getChannelId());

        // A green bulletin goes to the mute channel whatever the level.
        String[] green = BULLETIN.clone();
        // Index 9 is the alert level.
        green[9] = "verde";
        manager.cancelAll();
        deliver(green);
        assertEquals("hashtag_mute_notification_id", only().getChannelId());
    }

    @Test
    public void newTokenIsStored() {
        HashtagNotificationReceiver service = Robolectric.setupService(HashtagNotificationReceiver.class);
        service.onNewToken("token-123");
        // The token given to onNewToken is saved under FIREBASE_TOKEN.
        assertEquals("token-123", SettingsLogger.getString(app, "FIREBASE_TOKEN", null));
    }

    @Test
    public void unknownMissingOrMalformedMessagesPostNothing() {
        // An unknown type and a missing type both post nothing; the missing one still logs an
        // event whose notification_type parameter is the string "null".
        deliver("notification_type", "weather");
        deliver("code", "x");
        assertEquals("null", FirebaseAnalytics.getInstance().getLoggedEvents()
                .get(FirebaseAnalytics.getInstance().getLoggedEvents().size() - 1).params.getString("notification_type"));
        String[] badMagnitude = EARTHQUAKE.clone();
        badMagnitude[11] = "fuerte";
        // Parse failures escape the service: "fuerte" as magnitude throws NumberFormatException,
        // and a datetime with a space and no offset throws DateTimeParseException out of deliver.
        assertThrows(NumberFormatException.class, () -> deliver(badMagnitude));
        String[] badDate = EARTHQUAKE.clone();
        badDate[9] = "2024-03-05 14:05:30";
        assertThrows(java.time.format.DateTimeParseException.class, () -> deliver(badDate));
        // None of the four messages posted anything, including the two that threw partway.
        assertTrue(posted().isEmpty());
    }
}
