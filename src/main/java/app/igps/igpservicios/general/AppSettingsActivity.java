/*
 * Settings screen that loads stored preferences into its widgets and wires listeners that write
 * changes back. onCreate reads the focus-mode hours and flag, the four notification service
 * settings (earthquake, volcano, regen, aceldat) and the night mode, then shows them in switches,
 * spinners, texts and time pickers. Each listener gets this activity and an integer code, and
 * reaches the widgets through the public fields. Each apply method decodes a two-character setting
 * and also subscribes or unsubscribes a FirebaseMessaging topic through PushHelper, so
 * firebaseMessaging must be set before any of them runs. The screen also links to the battery
 * optimization and sound settings and shows per-service configuration fragments.
 */
package app.igps.igpservicios.general;

import app.igps.igpservicios.R;

import base.BaseActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import listeners.FocusTimeListener;
import listeners.SettingsCheckListener;
import listeners.SettingsClickListener;
import listeners.SettingsSpinnerListener;

import prefs.SettingsLogger;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import push.PushHelper;

import java.time.LocalTime;
import java.util.Objects;

public class AppSettingsActivity extends BaseActivity {
    public Spinner aceldatSpinner;
    public SwitchMaterial aceldatSwitch;
    public Spinner earthquakeSpinner;
    public SwitchMaterial earthquakeSwitch;
    /**
     * Shared SettingsLogger instance; every string setting on this screen is read through it with
     * a default value.
     */
    public SettingsLogger preferencesHelper;
    public ActivityResultLauncher<Intent> batteryOptimizationLauncher;
    public ActivityResultLauncher<Intent> notificationSoundLauncher;
    public SwitchMaterial regenSwitch;
    public Spinner regenSpinner;
    public SwitchMaterial volcanoSwitch;
    public Spinner volcanoSpinner;
    public SwitchMaterial focusModeSwitch;
    public TextView startTimeText;
    public TextView endTimeText;
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    /**
     * Parsed from the stored end text and set only when that setting is non-null.
     */
    public LocalTime endTime;
    public LocalTime startTime;
    public TextView focusTitleText;
    public TextView focusDescriptionText;
    public TextView focusNoteText;
    public TextView timeRangeWarning;
    /**
     * Needed by the four apply methods for topic subscription; assigned in onCreate before any of
     * them is called.
     */
    public FirebaseMessaging firebaseMessaging;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        this.focusTitleText = findViewById(R.id.focus_mode_title);
        this.focusDescriptionText = findViewById(R.id.focus_mode_description);
        this.startTimeText = findViewById(R.id.focus_start_time);
        this.endTimeText = findViewById(R.id.focus_end_time);
        this.focusNoteText = findViewById(R.id.focus_mode_note);
        this.timeRangeWarning = findViewById(R.id.time_range_warning);
        ((TextView) findViewById(R.id.toolbar_title)).setText(Html.fromHtml("Ajustes de <b>aplicación</b>", 63));
        TextView desopt_description = findViewById(R.id.desopt_description);
        desopt_description.setText(Html.fromHtml("Para que #IGP funcione sin interrupciones, se recomienda incluirla en la lista de aplicaciones que no están sujetas a optimización de batería. <b>Abrir ajustes</b>", 63));
        ((TextView) findViewById(R.id.customize_sound_description)).setText(Html.fromHtml("Personaliza el sonido para las notificaciones, elija el sonido deseado para el <b>canal Sonido</b>", 63));
        this.preferencesHelper = SettingsLogger.INSTANCE;

        // The default FirebaseApp is initialised with this activity before FirebaseMessaging is
        // obtained.
        FirebaseApp.initializeApp(this);
        this.firebaseMessaging = FirebaseMessaging.getInstance();

        this.focusModeSwitch = findViewById(R.id.focus_mode_switch);
        this.earthquakeSwitch = findViewById(R.id.earthquakes_messages_switch);
        this.volcanoSwitch = findViewById(R.id.volcanoes_messages_switch);
        this.regenSwitch = findViewById(R.id.regen_messages_switch);
        this.aceldatSwitch = findViewById(R.id.aceldat_messages_switch);
        this.earthquakeSpinner = findViewById(R.id.earthquake_level_spinner);
        this.volcanoSpinner = findViewById(R.id.volcanoes_level_spinner);
        this.regenSpinner = findViewById(R.id.regen_level_spinner);
        this.aceldatSpinner = findViewById(R.id.aceldat_level_spinner);
        Spinner nightModeSpinner = findViewById(R.id.preferences_spinner_night);
        // Both values must be "HH:mm" with a two-digit hour. For example, "9:30" makes
        // LocalTime.parse throw DateTimeParseException, and the substring calls below also rely on
        // the colon being at index 2.
        String startTimeSetting = this.preferencesHelper.getString(this, "focus_mod_start", "22:00");
        String endTimeSetting = this.preferencesHelper.getString(this, "focus_mod_end", "06:00");
        // If the setting is null, the text keeps its layout value and the start time, picker and
        // click listener all stay unset.
        if (startTimeSetting != null) {
            this.startTimeText.setText(startTimeSetting);
            this.startTime = LocalTime.parse(startTimeSetting);
            // Hour and minute come from the fixed positions of "HH:mm", so "22:00" gives 22 and 0.
            // The last argument opens the picker in 24-hour mode. The FocusTimeListener code (0
            // here, 1 for the end picker) tells the start picker apart from the end picker.
            this.startTimePicker = new TimePickerDialog(this, android.R.style.Theme_Material_Light_Dialog_Alert, new FocusTimeListener(this, 0), Integer.parseInt(startTimeSetting.substring(0, 2)), Integer.parseInt(startTimeSetting.substring(3)), true);
            this.startTimeText.setOnClickListener(new SettingsClickListener(this, 2));
        }
        if (endTimeSetting != null) {
            this.endTimeText.setText(endTimeSetting);
            this.endTime = LocalTime.parse(endTimeSetting);
            this.endTimePicker = new TimePickerDialog(this, android.R.style.Theme_Material_Light_Dialog_Alert, new FocusTimeListener(this, 1), Integer.parseInt(endTimeSetting.substring(0, 2)), Integer.parseInt(endTimeSetting.substring(3)), true);
            this.endTimeText.setOnClickListener(new SettingsClickListener(this, 3));
        }
        // Focus mode is off when the key is missing.
        SharedPreferences appPreferences = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        // This runs before the switch gets its listener, so the setChecked call inside does not
        // reach SettingsCheckListener. Because the time texts are disabled while focus mode is
        // off, their click listeners do not fire.
        setFocusModeEnabled(appPreferences.getBoolean("focus_mod_enabled", false));
        this.focusModeSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));

        String regenSetting;
        String volcanoSetting;
        // The default "10" means the service is enabled with spinner index 0.
        String earthquakeSetting = this.preferencesHelper.getString(this, "earthquake_settings", "10");
        // A null setting throws NullPointerException here instead of failing inside the apply
        // method.
        Objects.requireNonNull(earthquakeSetting);
        // The switch and spinner are set before their listeners are attached, so setting them here
        // does not trigger the settings listeners.
        applyEarthquakeSettings(earthquakeSetting);
        this.earthquakeSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        this.earthquakeSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(this, 0));
        volcanoSetting = this.preferencesHelper.getString(this, "volcanoes_settings", "10");
        Objects.requireNonNull(volcanoSetting);
        // Volcano settings follow the same order: apply first, then attach the listeners.
        applyVolcanoSettings(volcanoSetting);
        this.volcanoSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 4));
        this.volcanoSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(this, 1));
        regenSetting = this.preferencesHelper.getString(this, "regen_settings", "10");
        Objects.requireNonNull(regenSetting);
        // Regen settings follow the same order: apply first, then attach the listeners.
        applyRegenSettings(regenSetting);
        this.regenSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        this.regenSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(this, 2));
        String aceldatSetting = this.preferencesHelper.getString(this, "aceldat_settings", "10");
        Objects.requireNonNull(aceldatSetting);
        // Aceldat settings follow the same order: apply first, then attach the listeners.
        applyAceldatSettings(aceldatSetting);
        this.aceldatSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        this.aceldatSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(this, 3));
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // -100 is the default when the key is missing. Any value other than 1 or 2, including that
        // default, selects spinner item 0.
        this.currentNightMode = prefs.getInt("app_night_mode", -100);
        if (this.currentNightMode == 2) {
            nightModeSpinner.setSelection(2);
        } else if (this.currentNightMode == 1) {
            nightModeSpinner.setSelection(1);
        } else {
            nightModeSpinner.setSelection(0);
        }
        nightModeSpinner.setOnItemSelectedListener(new SettingsSpinnerListener(this, 4));
        // Activity-result launchers must be registered before the activity is started, so both are
        // created in onCreate instead of inside a click handler.
        this.notificationSoundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new contract.ResultCallback(2));
        // "power" is the power-service name. The description is made visible and clickable only
        // when the app is not exempt from battery optimization; otherwise it keeps its layout
        // visibility.
        if (!((PowerManager) getSystemService("power")).isIgnoringBatteryOptimizations(getPackageName())) {
            desopt_description.setVisibility(View.VISIBLE);
            desopt_description.setOnClickListener(new SettingsClickListener(this, 0));
        }
        // This uses the same ResultCallback code as the sound launcher.
        this.batteryOptimizationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new contract.ResultCallback(2));
        ((LinearLayout) findViewById(R.id.btn_customize_sound)).setOnClickListener(new SettingsClickListener(this, 1));
        // The notification preferences of each service open in the container below their rows.
        findViewById(R.id.sismos_config_row).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(R.id.notification_config_container, new app.igps.igpservicios.fragmentos.Notificaciones_sismos_config()).commit());
        // Each click puts a new fragment instance in the shared container. No back-stack entry is
        // added, so the back button does not restore the previous fragment.
        findViewById(R.id.dortaro_config_row).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(R.id.notification_config_container, new app.igps.igpservicios.fragmentos.Notificaciones_dortaro_config()).commit());
        findViewById(R.id.regen_config_row).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(R.id.notification_config_container, new app.igps.igpservicios.fragmentos.Notificaciones_regen_config()).commit());
    }

    /**
     * Used both at startup and by the focus switch. It keeps the switch and the enabled state of
     * the five focus-mode views in step.
     */
    public final void setFocusModeEnabled(boolean isEnabled) {
        this.focusModeSwitch.setChecked(isEnabled);
        this.startTimeText.setEnabled(isEnabled);
        this.endTimeText.setEnabled(isEnabled);
        this.focusTitleText.setEnabled(isEnabled);
        this.focusDescriptionText.setEnabled(isEnabled);
        this.focusNoteText.setEnabled(isEnabled);
    }

    // Setting format: first char is the enabled flag ('1'), second char is the selected level index.
    public final void applyEarthquakeSettings(String preference) {
        boolean isEnabled = preference.charAt(0) == '1';
        // Only the second character is parsed. "13" gives enabled with level index 3, and "05"
        // gives disabled with index 5. Any first character other than '1' counts as disabled. A
        // string shorter than two characters throws StringIndexOutOfBoundsException, and a
        // non-digit second character throws NumberFormatException.
        int filterValue = Integer.parseInt(preference.substring(1, 2));
        if (!isEnabled) {
            this.earthquakeSwitch.setChecked(false);
            this.earthquakeSpinner.setEnabled(false);
            // The topic call runs on every apply, including when the screen opens, so
            // subscriptions are brought back in line with the stored setting each time.
            PushHelper.unsubscribeTopic(this.firebaseMessaging, "IGP_EARTHQUAKE");
        } else {
            this.earthquakeSwitch.setChecked(true);
            this.earthquakeSpinner.setEnabled(true);
            PushHelper.subscribeTopic(this.firebaseMessaging, "IGP_EARTHQUAKE");
        }
        // The level is selected even when disabled, so the stored level stays visible on the
        // greyed-out spinner.
        this.earthquakeSpinner.setSelection(filterValue);
    }

    /**
     * Uses the same two-character format as the earthquake settings; the topic here is
     * IGP_VOLCANO.
     */
    public final void applyVolcanoSettings(String preference) {
        boolean isEnabled = preference.charAt(0) == '1';
        int filterValue = Integer.parseInt(preference.substring(1, 2));
        if (!isEnabled) {
            this.volcanoSwitch.setChecked(false);
            this.volcanoSpinner.setEnabled(false);
            PushHelper.unsubscribeTopic(this.firebaseMessaging, "IGP_VOLCANO");
        } else {
            this.volcanoSwitch.setChecked(true);
            this.volcanoSpinner.setEnabled(true);
            PushHelper.subscribeTopic(this.firebaseMessaging, "IGP_VOLCANO");
        }
        this.volcanoSpinner.setSelection(filterValue);
    }

    /**
     * Uses the same two-character format; the topic here is IGP_REGEN.
     */
    public final void applyRegenSettings(String preference) {
        boolean isEnabled = preference.charAt(0) == '1';
        int filterValue = Integer.parseInt(preference.substring(1, 2));
        if (!isEnabled) {
            this.regenSwitch.setChecked(false);
            this.regenSpinner.setEnabled(false);
            PushHelper.unsubscribeTopic(this.firebaseMessaging, "IGP_REGEN");
        } else {
            this.regenSwitch.setChecked(true);
            this.regenSpinner.setEnabled(true);
            PushHelper.subscribeTopic(this.firebaseMessaging, "IGP_REGEN");
        }
        this.regenSpinner.setSelection(filterValue);
    }

    /**
     * Uses the same two-character format; the topic here is IGP_ACELDAT.
     */
    public final void applyAceldatSettings(String preference) {
        boolean isEnabled = preference.charAt(0) == '1';
        int filterValue = Integer.parseInt(preference.substring(1, 2));
        if (!isEnabled) {
            this.aceldatSwitch.setChecked(false);
            this.aceldatSpinner.setEnabled(false);
            PushHelper.unsubscribeTopic(this.firebaseMessaging, "IGP_ACELDAT");
        } else {
            this.aceldatSwitch.setChecked(true);
            this.aceldatSpinner.setEnabled(true);
            PushHelper.subscribeTopic(this.firebaseMessaging, "IGP_ACELDAT");
        }
        this.aceldatSpinner.setSelection(filterValue);
    }

}
