/*
 * Tests reach the settings screen from the main menu card and work it the way a user does: the
 * focus-mode switch and its hours through time-picker dialogs, per-topic switches and level
 * spinners, the theme spinner, and the shortcuts to system settings. Topic state is stored through
 * SettingsLogger as two-character strings and is checked against the topics FirebaseMessaging
 * reports as subscribed. A second call to open() taps the same menu again, so it acts as the
 * user's next visit and must show what was saved. After each interaction settle() advances the
 * main looper, so spinner selection reports and topic tasks finish before anything is asserted.
 */
package app.igps.igpservicios.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import prefs.SettingsLogger;

/** The settings screen, reached from the main menu's settings card. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * The menu is created once per test instance; JUnit makes a new instance for each test, so
     * every test starts from a fresh menu.
     */
    private Activity menu;

    private AppSettingsActivity open() throws Exception {
        if (menu == null) {
            menu = AppStart.start();
        }
        // Each call taps the card again and returns the newly started settings activity.
        return (AppSettingsActivity) AppStart.tap(menu, R.id.settings_card_view);
    }

    /** Lets layout run, which reports spinner selections, and the topic tasks complete. */
    private static void settle() {
        // idleFor moves the clock forward 200 ms, so delayed tasks run as well as those already
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void pick(AppSettingsActivity settings, int timeViewId, int hour, int minute) {
        settings.findViewById(timeViewId).performClick();
        // The latest dialog is the picker the click opened; updateTime and the positive button
        // stand for choosing a time and confirming it.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void select(AppSettingsActivity settings, int spinnerId, int position) {
        ((Spinner) settings.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    @Test
    public void focusModeSwitchAndHours() throws Exception {
        AppSettingsActivity settings = open();
        // With focus mode off, the hour fields are disabled.
        assertFalse(settings.startTimeText.isEnabled());

        settings.focusModeSwitch.performClick();
        assertTrue(settings.startTimeText.isEnabled());
        assertTrue(settings.endTimeText.isEnabled());
        // The switch state is saved at once as a boolean in the "APP_PREFERENCES" preferences.
        assertTrue(settings.getSharedPreferences("APP_PREFERENCES", 0).getBoolean("focus_mod_enabled", false));

        pick(settings, R.id.focus_start_time, 7, 5);
        assertEquals("07:05", settings.startTimeText.getText().toString());
        assertEquals("07:05", SettingsLogger.getString(settings, "focus_mod_start", null));
        // The default end 06:00 lies before 07:05.
        assertEquals(View.VISIBLE, settings.timeRangeWarning.getVisibility());

        pick(settings, R.id.focus_end_time, 7, 5);
        assertEquals("07:05", settings.endTimeText.getText().toString());
        assertEquals("07:05", SettingsLogger.getString(settings, "focus_mod_end", null));
        // Equal start and end times count as a valid range, and the warning becomes INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, settings.timeRangeWarning.getVisibility());

        // The next visit shows the saved hours, and the switch stays on.
        AppSettingsActivity again = open();
        assertEquals("07:05", again.startTimeText.getText().toString());
        assertTrue(again.focusModeSwitch.isChecked());
    }

    @Test
    public void focusRangeWarningFollowsTheLastPick() throws Exception {
        AppSettingsActivity settings = open();
        settings.focusModeSwitch.performClick();
        // The warning is judged from the current start and end after each pick: end 23:00 is fine,
        // then start 23:01 lies after it, and end 23:30 makes the range valid again.
        pick(settings, R.id.focus_end_time, 23, 0);
        assertEquals(View.INVISIBLE, settings.timeRangeWarning.getVisibility());
        pick(settings, R.id.focus_start_time, 23, 1);
        assertEquals(View.VISIBLE, settings.timeRangeWarning.getVisibility());
        pick(settings, R.id.focus_end_time, 23, 30);
        assertEquals(View.INVISIBLE, settings.timeRangeWarning.getVisibility());
    }

    @Test
    public void topicSwitchesAndLevels() throws Exception {
        AppSettingsActivity settings = open();
        settle();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Nothing saved yet: every topic is on at the first level, and subscribed.
        assertTrue(messaging.subscribedTopics().containsAll(java.util.Arrays.asList(
                "IGP_EARTHQUAKE", "IGP_VOLCANO", "IGP_REGEN", "IGP_ACELDAT")));

        select(settings, R.id.volcanoes_level_spinner, 2);
        // The saved string is the switch flag followed by the level position: on with level 2
        // gives "12".
        assertEquals("12", SettingsLogger.getString(settings, "volcanoes_settings", null));

        settings.regenSwitch.performClick();
        settle();
        // Switching regen off keeps the first level and writes "00", disables its spinner and
        // drops the topic.
        assertEquals("00", SettingsLogger.getString(settings, "regen_settings", null));
        assertFalse(settings.regenSpinner.isEnabled());
        assertFalse(messaging.subscribedTopics().contains("IGP_REGEN"));

        // A level chosen while the switch is off is still saved, giving "01".
        select(settings, R.id.regen_level_spinner, 1);
        assertEquals("01", SettingsLogger.getString(settings, "regen_settings", null));

        settings.regenSwitch.performClick();
        settle();
        // Switching back on keeps level 1, so the string becomes "11" and the topic is subscribed
        // again.
        assertEquals("11", SettingsLogger.getString(settings, "regen_settings", null));
        assertTrue(messaging.subscribedTopics().contains("IGP_REGEN"));
    }

    @Test
    public void storedFlagAndLevelAreShownAndKeptOnTheNextVisit() throws Exception {
        AppSettingsActivity settings = open();
        settle();
        // The level is chosen before the switch goes off, which is why the saved string is "02"
        // and not "00".
        select(settings, R.id.earthquake_level_spinner, 2);
        settings.earthquakeSwitch.performClick();
        select(settings, R.id.aceldat_level_spinner, 1);
        settle();
        assertEquals("02", SettingsLogger.getString(settings, "earthquake_settings", null));

        // The second visit must rebuild the switches and spinners from the saved strings without
        // writing them over.
        AppSettingsActivity again = open();
        settle();
        assertFalse(again.earthquakeSwitch.isChecked());
        assertFalse(again.earthquakeSpinner.isEnabled());
        assertEquals(2, again.earthquakeSpinner.getSelectedItemPosition());
        assertTrue(again.aceldatSwitch.isChecked());
        assertEquals(1, again.aceldatSpinner.getSelectedItemPosition());
        // Opening the screen again leaves the switched-off topic unsubscribed and the values as saved.
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics().contains("IGP_EARTHQUAKE"));
        assertEquals("02", SettingsLogger.getString(again, "earthquake_settings", null));
        assertEquals("11", SettingsLogger.getString(again, "aceldat_settings", null));
    }

    @Test
    public void themeIsStoredAndApplied() throws Exception {
        // This must run before the screen opens, so that only screens of this test are recreated
        // when the theme changes.
        forgetScreensOfEarlierTests();
        // A one-element array lets the lifecycle callback swap in the recreated screen, which the
        // loop reads through shown[0] each time.
        AppSettingsActivity[] shown = {open()};
        // A changed theme recreates the screen; the user goes on with the new one.
        shown[0].getApplication().registerActivityLifecycleCallbacks(new ResumedScreen(shown));
        settle();
        int[] positions = {2, 1, 0};
        // Position 0 is stored as -100 while the applied mode is follow-system, so the stored
        // value and the applied mode differ for that choice.
        int[] stored = {2, 1, -100};
        int[] applied = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        // The host's system setting is light.
        int[] uiMode = {Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_NO};
        for (int i = 0; i < positions.length; i++) {
            select(shown[0], R.id.preferences_spinner_night, positions[i]);
            assertEquals(stored[i], shown[0].getSharedPreferences("sharedPrefs", 0).getInt("app_night_mode", 0));
            assertEquals(applied[i], AppCompatDelegate.getDefaultNightMode());
            assertEquals(positions[i], ((Spinner) shown[0].findViewById(R.id.preferences_spinner_night)).getSelectedItemPosition());
            // Only the night bits of uiMode are compared; follow-system takes the host's light
            // setting, so it yields NO.
            assertEquals(uiMode[i], shown[0].getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        }
    }

    /** Keeps the settings screen the user sees now. */
    private static final class ResumedScreen implements Application.ActivityLifecycleCallbacks {
        /**
         * The array is shared with the test, so a write here is seen by the loop without any
         * return value.
         */
        private final AppSettingsActivity[] shown;

        ResumedScreen(AppSettingsActivity[] shown) {
            this.shown = shown;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only settings screens replace the slot, and doing it on resume means the recreated
            // instance is stored once it is the one in front.
            if (activity instanceof AppSettingsActivity) {
                shown[0] = (AppSettingsActivity) activity;
            }
        }

        /**
         * The other lifecycle events need no action.
         */
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    /**
     * AppCompat recreates every screen it still lists when the theme changes, also those that
     * earlier tests in this JVM left open (with their own saved spinner positions).
     */
    private static void forgetScreensOfEarlierTests() throws Exception {
        // The private static list is cleared by reflection, and a renamed field makes
        // getDeclaredField throw.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void batteryAndNotificationSettingsShortcuts() throws Exception {
        AppSettingsActivity settings = open();
        View prompt = settings.findViewById(R.id.desopt_description);
        // The battery optimisation prompt is expected to be shown on this host.
        assertTrue(prompt.isShown());

        prompt.performClick();
        Intent battery = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, battery.getAction());
        // A cancelled result with no data is delivered to check that the screen handles the user
        // coming back without a choice.
        shadowOf(settings).receiveResult(battery, Activity.RESULT_CANCELED, null);

        settings.findViewById(R.id.btn_customize_sound).performClick();
        Intent sound = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, sound.getAction());
        // The app's own package must be passed, so that the system opens this app's notification
        // settings.
        assertEquals(settings.getPackageName(), sound.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        shadowOf(settings).receiveResult(sound, Activity.RESULT_OK, null);
        // After returning from the notification settings the screen must stay open.
        assertFalse(settings.isFinishing());
    }
}
