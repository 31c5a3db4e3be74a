/*
 * Drives the app's main menu from a fresh start and checks what that start does besides drawing
 * it: where each card leads, the notification permission prompt, topic subscriptions and
 * notification channels. Each test launches through AppStart.start and then reads results back
 * from the default shared preferences, the log, the shadow application and the notification
 * manager. Subscriptions finish asynchronously, so awaitSubscriptionJob idles the main looper
 * until an outcome is logged before any preference is read. The @Before hook grants
 * POST_NOTIFICATIONS, so each test begins granted unless it denies the permission itself.
 */
package app.igps.igpservicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.igps.igpservicios.aceldat.AceldatActivity;
import app.igps.igpservicios.censis.CensisActivity;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.fragmentos.Notificaciones_dortaro_config;
import app.igps.igpservicios.fragmentos.Notificaciones_regen_config;
import app.igps.igpservicios.fragmentos.Notificaciones_sismos_config;
import app.igps.igpservicios.general.AboutIgpActivity;
import app.igps.igpservicios.general.AppSettingsActivity;
import app.igps.igpservicios.regen.RegenActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Topic names in the order a full subscription logs them; firstStartSubscribesAllFourTopics
     * compares the log against this order, and subscribedTopics recognises only these four.
     */
    private static final String[] TOPICS = {"IGP_EARTHQUAKE", "IGP_VOLCANO", "IGP_REGEN", "IGP_ACELDAT"};

    /**
     * Default preference file of the test application, where the tests seed and read
     * subscription_version, app_subs_date, channel_version and the per-service settings.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper until the subscription job of MainActivity logs its outcome. */
    private static String awaitSubscriptionJob() throws InterruptedException {
        // Polls for up to ten seconds, idling the looper between 20 ms sleeps so results posted
        // from other threads get run; the first outcome line found is returned, and a timeout
        // fails the test instead of hanging it.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
                if (item.msg.startsWith("All subscriptions") || item.msg.startsWith("Some subscriptions")) {
                    return item.msg;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("subscription job did not finish");
    }

    /**
     * Collects topics in log order from the exact success lines of the "g" tag; the log is not
     * cleared within a test, so a second call also returns topics logged before the first one.
     */
    private static List<String> subscribedTopics() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> topics = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("g")) {
            for (String topic : TOPICS) {
                if (item.msg.equals("Subscribed:Callable successfully to " + topic + " topic")) {
                    topics.add(topic);
                }
            }
        }
        return topics;
    }

    /**
     * Sets the POST_NOTIFICATIONS grant on the shadow application, which the next AppStart.start
     * sees when it decides whether to ask.
     */
    private static void grant(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Before
    public void grantNotifications() {
        grant(true);
    }

    @Test
    public void eachCardOpensItsScreen() throws Exception {
        Activity menu = AppStart.start();
        // cards and screens are parallel arrays, so index i pairs a card with the activity it must
        // start; several cards share a target, e.g. three open CensisActivity and both the alarms
        // and settings cards open AppSettingsActivity.
        int[] cards = {R.id.regen_widget_card_view, R.id.sismos_widget_card_view, R.id.tsunami_widget_card_view,
                R.id.aceldat_widget_card_view, R.id.home_widget_card_view, R.id.planetarium_widget_card_view,
                R.id.about_card_view, R.id.gma_widget_card_view, R.id.alarms_card_view, R.id.settings_card_view};
        Class<?>[] screens = {RegenActivity.class, CensisActivity.class, CensisActivity.class,
                AceldatActivity.class, CensisActivity.class, PlanetariumActivity.class, AboutIgpActivity.class,
                CenvulActivity.class, AppSettingsActivity.class, AppSettingsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own started activity and not an earlier one.
            menu.findViewById(cards[i]).performClick();
            assertEquals("card " + i, screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The alarms card's screen shows each service's notification preferences from its row.
        FragmentActivity alarms = (FragmentActivity) AppStart.tap(menu, R.id.alarms_card_view);
        int[] rows = {R.id.sismos_config_row, R.id.dortaro_config_row, R.id.regen_config_row};
        Class<?>[] preferences = {Notificaciones_sismos_config.class, Notificaciones_dortaro_config.class,
                Notificaciones_regen_config.class};
        for (int i = 0; i < rows.length; i++) {
            alarms.findViewById(rows[i]).performClick();
            // Idling lets the fragment transaction started by the row click commit before the
            // container is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = alarms.getSupportFragmentManager().findFragmentById(R.id.notification_config_container);
            // The fragment must be the row's type and also have a visible view; a fragment left
            // hidden in the container fails here.
            assertTrue(preferences[i].getSimpleName(), preferences[i].isInstance(shown) && shown.getView().isShown());
        }
    }

    @Test
    public void notificationPermissionIsAskedOnlyWhenMissing() throws Exception {
        Activity granted = AppStart.start();
        assertNull(shadowOf(granted).getLastRequestedPermission());

        // Denying before a second start shows the request follows the current grant state, not
        // whether this is the first launch.
        grant(false);
        Activity menu = AppStart.start();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void firstStartSubscribesAllFourTopics() throws Exception {
        AppStart.start();
        assertEquals("All subscriptions done!", awaitSubscriptionJob());
        // A complete run stores version 2 and today's ISO date (LocalDate.toString gives
        // yyyy-MM-dd), the values the five-day check below relies on.
        assertEquals(2, prefs().getInt("subscription_version", 0));
        assertEquals(LocalDate.now().toString(), prefs().getString("app_subs_date", null));
        assertEquals(List.of(TOPICS), subscribedTopics());
    }

    @Test
    public void aFailedTopicStoresNothing() throws Exception {
        // Makes the IGP_REGEN subscription fail, so one topic of the four fails and the job
        // reports partial failure.
        FirebaseMessaging.getInstance().failNext("IGP_REGEN");
        AppStart.start();
        assertEquals("Some subscriptions failed!", awaitSubscriptionJob());
        // Neither value is written on partial failure, so the stored state looks as if no
        // subscription had been completed.
        assertFalse(prefs().contains("subscription_version"));
        assertFalse(prefs().contains("app_subs_date"));
    }

    @Test
    public void enabledTopicsAreResubscribedAfterFiveDays() throws Exception {
        String fiveDaysAgo = LocalDate.now().minusDays(5).toString();
        // At the current version, a date exactly five days old is not enough to resubscribe: no
        // topic is logged and the date stays as seeded.
        prefs().edit().putInt("subscription_version", 2).putString("app_subs_date", fiveDaysAgo).commit();
        AppStart.start();
        assertEquals(List.of(), subscribedTopics());
        assertEquals(fiveDaysAgo, prefs().getString("app_subs_date", null));

        // Six days old passes the check; with earthquake_settings "00" IGP_EARTHQUAKE is left out,
        // while regen_settings "12" keeps IGP_REGEN, and since the first start logged no topics,
        // all three listed come from this second start.
        prefs().edit().putString("app_subs_date", LocalDate.now().minusDays(6).toString())
                .putString("earthquake_settings", "00").putString("regen_settings", "12").commit();
        AppStart.start();
        assertEquals(List.of("IGP_VOLCANO", "IGP_REGEN", "IGP_ACELDAT"), subscribedTopics());
        assertEquals(LocalDate.now().toString(), prefs().getString("app_subs_date", null));
    }

    @Test
    public void channelsAreRebuiltWithTheirSounds() throws Exception {
        Activity menu = AppStart.start();
        NotificationManager manager = menu.getSystemService(NotificationManager.class);
        assertEquals(5, prefs().getInt("channel_version", 0));
        String[] ids = {"hashtag_sound_notification_id", "hashtag_vibration_notification_id", "hashtag_mute_notification_id"};
        for (String id : ids) {
            assertNotNull(id, manager.getNotificationChannel(id));
        }
        for (String id : new String[]{ids[0], ids[2]}) {
            NotificationChannel channel = manager.getNotificationChannel(id);
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
            Uri sound = channel.getSound();
            assertEquals(menu.getPackageName(), sound.getAuthority());
            // A resource sound URI has the form package/type/name, so its first path segment is
            // the resource type and its last is the name; a non-zero getIdentifier shows the sound
            // points at a packaged resource.
            assertNotEquals(id, 0, menu.getResources().getIdentifier(sound.getLastPathSegment(),
                    sound.getPathSegments().get(0), menu.getPackageName()));
        }
        NotificationChannel vibration = manager.getNotificationChannel(ids[1]);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, vibration.getImportance());
        assertTrue(vibration.shouldVibrate());
    }

    @Test
    public void channelRebuildRunsOnceAndDropsOldChannels() throws Exception {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("canal_dortaro_id", "old", NotificationManager.IMPORTANCE_HIGH));
        // Seeding version 5 makes this start skip the rebuild: the old channel survives and no new
        // channel is created.
        prefs().edit().putInt("channel_version", 5).commit();
        AppStart.start();
        assertNotNull(manager.getNotificationChannel("canal_dortaro_id"));
        assertNull(manager.getNotificationChannel("hashtag_sound_notification_id"));

        // A stored version of 4 triggers the rebuild, which deletes the old canal_dortaro_id
        // channel as well as creating the new ones.
        prefs().edit().putInt("channel_version", 4).commit();
        AppStart.start();
        assertNull(manager.getNotificationChannel("canal_dortaro_id"));
        assertNotNull(manager.getNotificationChannel("hashtag_sound_notification_id"));
    }
}
