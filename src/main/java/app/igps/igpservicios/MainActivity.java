/*
 * Builds the home menu and, each time the screen starts, keeps push topic subscriptions and
 * notification channels up to date. onCreate asks for the notification permission where Android
 * requires it, runs AppInitializer, fetches the FirebaseMessaging instance and gives every menu
 * card a MenuItemClickListener with its own index. onStart reads two stored version numbers
 * through SettingsLogger. A subscription version that is absent or below 2 hands the work to a
 * background TaskRunnable; otherwise topics are subscribed again once the stored date is more than
 * five days old. A channel version that is absent or below 5 deletes the old channels, rebuilds
 * them from ChannelDefinitions and stores 5. onStart relies on messaging, which onCreate sets
 * first.
 */
package app.igps.igpservicios;

import base.BaseActivity;
import base.MenuItemClickListener;

import prefs.SettingsLogger;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.PermissionRequestFactory;

import helpers.AppInitializer;

import push.PushHelper;

import common.TaskRunnable;

import support.ChannelDefinitions;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class MainActivity extends BaseActivity {
    /**
     * Index of the first character, read from each topic setting in onStart.
     */
    public static final int ZERO = 0;
    public final SettingsLogger preferenceStore = SettingsLogger.INSTANCE;
    /**
     * Assigned in onCreate and read in onStart; the lifecycle runs onCreate first, so the topic
     * calls never see it unset.
     */
    public FirebaseMessaging messaging;

    /**
     * Registered in a field initialiser so the launcher exists before the activity starts, which
     * registerForActivityResult requires; PermissionRequestFactory(1) receives the grant result.
     */
    public final ActivityResultLauncher<String> permissionRequester = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionRequestFactory(1)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // POST_NOTIFICATIONS is only a runtime permission from Android 13 (TIRAMISU); older
        // versions grant notifications without a prompt, so the request is skipped there.
        if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                                this,
                                android.Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
        ) {
            this.permissionRequester.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        // Runs before the Firebase and view setup that follows.
        AppInitializer.initialize(this);
        this.messaging = FirebaseMessaging.getInstance();
        final CardView homeCardView = findViewById(R.id.home_widget_card_view);
        final CardView regenCardView = findViewById(R.id.regen_widget_card_view);
        final CardView sismosCardView = findViewById(R.id.sismos_widget_card_view);
        final CardView tsunamiCardView = findViewById(R.id.tsunami_widget_card_view);
        final CardView aceldatCardView = findViewById(R.id.aceldat_widget_card_view);
        final CardView planetariumCardView = findViewById(R.id.planetarium_widget_card_view);
        final CardView gmaCardView = findViewById(R.id.gma_widget_card_view);
        final CardView alarmsView = findViewById(R.id.alarms_card_view);
        final CardView settingsView = findViewById(R.id.settings_card_view);
        final CardView aboutCardView = findViewById(R.id.about_card_view);
        final LinearLayout darkThemeView = findViewById(R.id.themeButton);
        final TextView themeText = findViewById(R.id.themeText);
        final TextView serviceTitle = findViewById(R.id.serviceTitle);
        final TextView serviceDescription = findViewById(R.id.serviceDescription);

        // The <b> tags make the second word bold; FROM_HTML_MODE_COMPACT keeps block elements
        // separated by single line breaks.
        serviceTitle.setText(Html.fromHtml("Información <b>institucional</b>", Html.FROM_HTML_MODE_COMPACT));
        serviceDescription.setText(Html.fromHtml("Servicios del <b>ISN</b>", Html.FROM_HTML_MODE_COMPACT));

        // Each card gets a distinct index from 0 to 9 together with this activity; the indices do
        // not follow the order of the views above, e.g. the home card is 4 and the regen card is
        // 0.
        regenCardView.setOnClickListener(new MenuItemClickListener(this, 0));
        sismosCardView.setOnClickListener(new MenuItemClickListener(this, 1));
        tsunamiCardView.setOnClickListener(new MenuItemClickListener(this, 2));
        aceldatCardView.setOnClickListener(new MenuItemClickListener(this, 3));
        homeCardView.setOnClickListener(new MenuItemClickListener(this, 4));
        planetariumCardView.setOnClickListener(new MenuItemClickListener(this, 5));
        aboutCardView.setOnClickListener(new MenuItemClickListener(this, 6));
        gmaCardView.setOnClickListener(new MenuItemClickListener(this, 7));
        alarmsView.setOnClickListener(new MenuItemClickListener(this, 8));
        settingsView.setOnClickListener(new MenuItemClickListener(this, 9));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Null when nothing has been stored yet, which sends control to the else branch.
        Integer version = SettingsLogger.getInt(this, "subscription_version");
        Log.i(getClass().getSimpleName(), String.format("Subscription version: %d", version));
        final int CURRENT_SUBSCRIPTION_VERSION = 2;
        // A stored version of 2 or more means the subscription handler has already run at this
        // version, so only the periodic refresh is done.
        if (version != null && version >= CURRENT_SUBSCRIPTION_VERSION) {
            // SUSCRIPCIONES
            final String STORED_DATE_KEY = "app_subs_date";
            final String DATE_FORMAT = "yyyy-MM-dd";
            final String storedDateString = SettingsLogger.getString(this, STORED_DATE_KEY, null);
            // With no stored date, today is used, so the difference is 0 and the refresh is
            // skipped.
            final LocalDate storedDate = storedDateString != null ?
                    LocalDate.parse(storedDateString, DateTimeFormatter.ofPattern(DATE_FORMAT)) : LocalDate.now();
            final LocalDate currentDate = LocalDate.now();
            // Whole days from the stored date to today, e.g. a date stored six days ago gives 6.
            final long differenceInDays = ChronoUnit.DAYS.between(storedDate, currentDate);
            Log.i(getClass().getSimpleName(),
                    "Difference in days between saved date and today: " + differenceInDays);

            // 6 passes and 5 does not, so topics are subscribed again at most once the saved date
            // is more than five days old.
            if (differenceInDays > 5) {
                final String TOPIC_IGP_EARTHQUAKE = "IGP_EARTHQUAKE";
                final String TOPIC_IGP_VOLCANO = "IGP_VOLCANO";
                final String TOPIC_IGP_REGEN = "IGP_REGEN";
                final String TOPIC_IGP_ACELDAT = "IGP_ACELDAT";
                // Each setting defaults to "10", whose first character is '1', so a topic with no
                // stored setting is subscribed.
                final String earthQuakeValue = SettingsLogger.getString(
                        this,
                        "earthquake_settings",
                        "10"
                );
                final String volcanoesValue = SettingsLogger.getString(
                        this,
                        "volcanoes_settings",
                        "10"
                );
                final String regenValue = SettingsLogger.getString(
                        this,
                        "regen_settings",
                        "10"
                );
                final String aceldatValue = SettingsLogger.getString(
                        this,
                        "aceldat_settings",
                        "10"
                );

                // Subscribe to each topic whose setting starts with '1'

                if (earthQuakeValue != null && '1' == earthQuakeValue.charAt(ZERO)) {
                    PushHelper.subscribeTopic(this.messaging, TOPIC_IGP_EARTHQUAKE);
                }

                // DORTARO
                if (volcanoesValue != null && '1' == volcanoesValue.charAt(ZERO)) {
                    PushHelper.subscribeTopic(this.messaging, TOPIC_IGP_VOLCANO);
                }

                if (regenValue != null && '1' == regenValue.charAt(ZERO)) {
                    PushHelper.subscribeTopic(this.messaging, TOPIC_IGP_REGEN);
                }

                if (aceldatValue != null && '1' == aceldatValue.charAt(ZERO)) {
                    PushHelper.subscribeTopic(this.messaging, TOPIC_IGP_ACELDAT);
                }

                // LocalDate.toString() writes yyyy-MM-dd, the same pattern parsed above, so the
                // saved value can be read back on the next start.
                SettingsLogger.setString(getApplicationContext(), STORED_DATE_KEY, currentDate.toString());
            }
        } else {
            Log.i(
                    getClass().getSimpleName(),
                    String.format(
                            "Executing subscription handler update for %d with %d",
                            version,
                            CURRENT_SUBSCRIPTION_VERSION
                    )
            );
            // The latch starts at 4 and is handed to the task; onStart does not wait on it and
            // goes on while the task runs on its own thread.
            final CountDownLatch latch = new CountDownLatch(4);
            // TaskRunnable receives this activity, the latch, 5 and false.
            new Thread(new TaskRunnable(this, latch, 5, false)).start();
        }
        final int CURRENT_CHANNEL_VERSION = 5;

        final Integer channelVersion = SettingsLogger.getInt(this, "channel_version");
        // Runs when no channel version is stored or it is below 5, and ends by storing 5, so each
        // device rebuilds its channels once per version increase.
        if (channelVersion == null || channelVersion < CURRENT_CHANNEL_VERSION) {
            Log.i(
                    getClass().getSimpleName(),
                    String.format(
                            "Executing channel handler update for %d with %d",
                            channelVersion,
                            CURRENT_CHANNEL_VERSION
                    )
            );
            // Get the NotificationManager
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            // Android ignores a new sound, importance or vibration pattern when a channel with an
            // existing id is created again, so the old channels are deleted before the new ones
            // are made.
            notificationManager.deleteNotificationChannel("default_notification_id");
            notificationManager.deleteNotificationChannel("default_notification_channel_id_regen");
            notificationManager.deleteNotificationChannel("default_notification_channel_id");
            notificationManager.deleteNotificationChannel("canal_sonido_alarmas_id");
            notificationManager.deleteNotificationChannel("canal_sonido_notificacion_id");
            notificationManager.deleteNotificationChannel("sin_sonido_con_vibracion_id");
            notificationManager.deleteNotificationChannel("canal_dortaro_id");
            notificationManager.deleteNotificationChannel("canal_dortaro_lahar_id");
            notificationManager.deleteNotificationChannel("canal_dortaro_cenizas_id");
            notificationManager.deleteNotificationChannel("canal_dortaro_boletin_id");
            notificationManager.deleteNotificationChannel("canal_dortaro_sonido_personalizado_id");
            notificationManager.deleteNotificationChannel("canal_sonido_alarmas_dortaro_id");
            notificationManager.deleteNotificationChannel("canal_sonido_notificacion_dortaro_id");
            notificationManager.deleteNotificationChannel("canal_sonido_personalizado_dortaro_id");
            notificationManager.deleteNotificationChannel("canal_sin_sonido_con_vibracion_dortaro_id");
            notificationManager.deleteNotificationChannel("canal_sin_sonido_con_vibracion_regen_id");
            notificationManager.deleteNotificationChannel("canal_sonido_alarmas_regen_id");
            notificationManager.deleteNotificationChannel("canal_sonido_notificacion_regen_id");
            notificationManager.deleteNotificationChannel("canal_sonido_personalizado_regen_id");
            notificationManager.deleteNotificationChannel("canal_sin_sonido_con_vibracion_sismos_id");
            notificationManager.deleteNotificationChannel("canal_sonido_alarmas_sismos_id");
            notificationManager.deleteNotificationChannel("canal_sonido_notificacion_sismos_id");
            notificationManager.deleteNotificationChannel("canal_sonido_personalizado_sismos_id");
            notificationManager.deleteNotificationChannel("vibration_notification_id");
            notificationManager.deleteNotificationChannel("hashtag_vibration_notification_id");

            // Each value maps keys such as "id", "name", "description" and "sound_resource" to the
            // data used to build one channel.
            HashMap<String, Map<String, Object>> channels =
                    ChannelDefinitions.channels();
            for (String key : channels.keySet()) {
                Map<String, Object> channelData = channels.get(key);
                String channelId = (String) channelData.get("id");
                // Builds an android.resource URI from this app's package and the map's
                // "sound_resource" value, which is put after the slash unchanged.
                String soundResource = "android.resource://" + getPackageName() + "/" + channelData.get("sound_resource");
                Uri soundUri = Uri.parse(soundResource);
                CharSequence channelName = (CharSequence) channelData.get("name");
                String channelDescription = (String) channelData.get("description");
                NotificationChannel channel;
                // Only the channel with this id vibrates instead of playing a sound, and it uses
                // default importance rather than high.
                if (Objects.equals(channelId, "hashtag_vibration_notification_id")) {
                    channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    // Pattern entries alternate off and on in milliseconds: start at once, vibrate
                    // 700, pause 500, vibrate 700.
                    channel.setVibrationPattern(new long[]{0, 700, 500, 700});
                    channel.enableVibration(true);
                } else {
                    channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    // The custom sound is tagged as a sonification notification event, which
                    // decides the volume stream Android plays it on.
                    channel.setSound(soundUri, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build());
                }
                channel.setDescription(channelDescription);
                NotificationManager notificationManager1 =
                        getSystemService(NotificationManager.class);
                notificationManager1.createNotificationChannel(channel);
            }
            // Stored only after every channel has been created.
            SettingsLogger.setInt(CURRENT_CHANNEL_VERSION, this, "channel_version");
        }

        // Obtener el valor del factor de escala de fuente
        try {
            // The font scale is only logged; a missing setting is logged as a warning instead of
            // stopping onStart.
            float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE);
            Log.i(getClass().getSimpleName(), "Font scale: " + fontScale);
        } catch (Settings.SettingNotFoundException e) {
            Log.w(getClass().getSimpleName(), "Font scale not found: " + e.getMessage());
        }
    }
}
