/*
 * Tests open the alarms screen from the main menu, tap a service's row to show its preferences
 * fragment in the config container, and then tap radios and buttons on that fragment. Every click
 * is followed by a main-looper idle, so fragment transactions and listeners finish before anything
 * is asserted. Choices are checked both in the plain files written to the app's files directory
 * (named with a per-service suffix such as _sismos, _dortaro or _regen) and in a fresh fragment
 * instance that must read those files back. The ringtone picker is answered through the activity
 * shadow, as if the system picker had returned.
 */
package app.igps.igpservicios.fragmentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.igps.igpservicios.AppStart;
import app.igps.igpservicios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The notification preferences of each service, reached from the main menu's alarms card. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesTest {

    /**
     * The same content URI serves as the tone picked in the picker and, in one test, as the system
     * notification sound.
     */
    private static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");

    private static FragmentActivity alarms() throws Exception {
        // The host is cast to FragmentActivity because the preference screens are found through
        // its support fragment manager.
        return (FragmentActivity) AppStart.tap(AppStart.start(), R.id.alarms_card_view);
    }

    /** Taps the service's row and returns the preferences screen it shows. */
    private static Fragment show(FragmentActivity host, int rowId) {
        host.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns whatever fragment sits in the container after the transaction, or null if
        // nothing was added.
        return host.getSupportFragmentManager().findFragmentById(R.id.notification_config_container);
    }

    private static void tap(Fragment screen, int viewId) {
        screen.requireView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(Fragment screen, int radioId) {
        return ((RadioButton) screen.requireView().findViewById(radioId)).isChecked();
    }

    private static String file(Activity host, String name) throws Exception {
        // The whole file is read as UTF-8; a file that was never written makes readAllBytes throw.
        return new String(Files.readAllBytes(new File(host.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    /** Picks the tone (null: silent) in the picker that the button opened, which answers the screen. */
    private static Intent pickTone(FragmentActivity host, Fragment screen, int buttonId, Uri tone) {
        // The host's media player knows the picked tone, as the device's would.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host, TONE), new ShadowMediaPlayer.MediaInfo(800, 0));
        tap(screen, buttonId);
        // The button must have started an activity for a result, otherwise
        // getNextStartedActivityForResult has nothing to return and the next line fails.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        // A null tone puts a null extra in the result, the case the picker uses for silent.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent is returned so that callers can check what it was started with, such
        // as the existing URI extra.
        return picker.intent;
    }

    @Test
    public void earthquakePreferencesAreKeptAndShownAgain() throws Exception {
        FragmentActivity host = alarms();
        Fragment screen = show(host, R.id.sismos_config_row);
        assertTrue(screen instanceof Notificaciones_sismos_config);

        // Each tap writes its choice at once, which the four file checks after the tone pick rely
        // on.
        tap(screen, R.id.on_radio);
        assertEquals("conectado", ((Button) screen.requireView().findViewById(R.id.estado_button)).getText().toString());
        tap(screen, R.id.vibrar_no_radio);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.tone_panel).getVisibility());
        tap(screen, R.id.notificacion_radio);
        // Choosing plain notification hides the customize button; choosing custom next is what
        // leads to the tone pick.
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.personalizar_button).getVisibility());
        tap(screen, R.id.personalizado_radio);
        pickTone(host, screen, R.id.personalizar_button, TONE);
        assertEquals("si", file(host, "notificar_file_sismos"));
        assertEquals("no", file(host, "vibrar_file_sismos"));
        assertEquals("personalizado", file(host, "tipo_file_sismos"));
        assertEquals(TONE.toString(), file(host, "ring_tone_file_sismos"));

        // Alarm is chosen only after the files were checked, so the reopened screen must show this
        // later choice.
        tap(screen, R.id.alarma_radio);

        // Shown again, the screen reads its files back.
        show(host, R.id.dortaro_config_row);
        Fragment again = show(host, R.id.sismos_config_row);
        assertTrue(again != screen);
        assertTrue(checked(again, R.id.on_radio));
        assertTrue(checked(again, R.id.vibrar_no_radio));
        assertTrue(checked(again, R.id.alarma_radio));
        assertEquals("conectado", ((Button) again.requireView().findViewById(R.id.estado_button)).getText().toString());
        // The picked URI survives even though the tone type changed to alarm afterwards.
        assertEquals(TONE, ((Notificaciones_sismos_config) again).ringtoneUri);
    }

    @Test
    public void eachScreenOpensBeforeAnythingWasSaved() throws Exception {
        FragmentActivity host = alarms();
        // The three arrays are indexed by service: earthquake, volcano and regen, whose screen
        // uses its own radio and button ids.
        int[] rows = {R.id.sismos_config_row, R.id.dortaro_config_row, R.id.regen_config_row};
        int[] off = {R.id.off_radio, R.id.off_radio, R.id.no2_regen};
        int[] custom = {R.id.personalizar_button, R.id.personalizar_button, R.id.boton_audio_personalizado_regen};
        for (int i = 0; i < rows.length; i++) {
            Fragment screen = show(host, rows[i]);
            assertTrue(checked(screen, off[i]));
            assertEquals(View.VISIBLE, screen.requireView().findViewById(custom[i]).getVisibility());
        }
    }

    @Test
    public void pickerStartsOnTheCurrentSoundAndSilentKeepsTheScreen() throws Exception {
        FragmentActivity host = alarms();
        // The system notification sound is set before any screen opens, so the first two pickers
        // can be checked for starting on it.
        Settings.System.putString(host.getContentResolver(), Settings.System.NOTIFICATION_SOUND, TONE.toString());
        int[] rows = {R.id.sismos_config_row, R.id.dortaro_config_row, R.id.regen_config_row};
        int[] custom = {R.id.personalizar_button, R.id.personalizar_button, R.id.boton_audio_personalizado_regen};
        for (int i = 0; i < rows.length; i++) {
            Fragment screen = show(host, rows[i]);
            Intent picker = pickTone(host, screen, custom[i], null);
            // A silent pick must leave the preferences screen resumed rather than closed.
            assertTrue(screen.isResumed());
            // Only the earthquake and volcano pickers (i is 0 or 1) are checked for the existing
            // sound; the regen picker is not.
            if (i < 2) assertEquals(TONE, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
        }
    }

    @Test
    public void volcanoAndRegenChoicesGoToTheirOwnFiles() throws Exception {
        FragmentActivity host = alarms();
        Notificaciones_dortaro_config volcano = (Notificaciones_dortaro_config) show(host, R.id.dortaro_config_row);
        tap(volcano, R.id.vibrar_no_radio);
        tap(volcano, R.id.personalizado_radio);
        pickTone(host, volcano, R.id.personalizar_button, TONE);
        tap(volcano, R.id.notificacion_radio);
        assertEquals("no", file(host, "vibrar_file_dortaro"));
        // The volcano screen must not write the earthquake files, which this absence shows.
        assertTrue(!new File(host.getFilesDir(), "vibrar_file_sismos").exists());

        Notificaciones_regen_config regen = (Notificaciones_regen_config) show(host, R.id.regen_config_row);
        tap(regen, R.id.si2_regen);
        tap(regen, R.id.no_regen);
        // On the regen screen this choice hides the custom sound button, as plain notification
        // does on the others.
        tap(regen, R.id.n2_regen);
        assertEquals(View.GONE, regen.requireView().findViewById(R.id.boton_audio_personalizado_regen).getVisibility());
        tap(regen, R.id.n3_regen);
        pickTone(host, regen, R.id.boton_audio_personalizado_regen, TONE);
        assertEquals("si", file(host, "notificar_file_regen"));
        assertEquals("no", file(host, "vibrar_file_regen"));
        assertEquals("personalizado", file(host, "tipo_file_regen"));

        // Reopening both screens checks that each reads only its own files; the tone comes back as
        // a string in a per-screen field.
        Notificaciones_dortaro_config volcanoAgain = (Notificaciones_dortaro_config) show(host, R.id.dortaro_config_row);
        assertTrue(checked(volcanoAgain, R.id.vibrar_no_radio));
        assertTrue(checked(volcanoAgain, R.id.notificacion_radio));
        assertEquals(TONE.toString(), volcanoAgain.ringToneSetting);
        Notificaciones_regen_config regenAgain = (Notificaciones_regen_config) show(host, R.id.regen_config_row);
        assertTrue(checked(regenAgain, R.id.si2_regen));
        assertTrue(checked(regenAgain, R.id.no_regen));
        assertTrue(checked(regenAgain, R.id.n3_regen));
        assertEquals(TONE.toString(), regenAgain.strsong);
    }
}
