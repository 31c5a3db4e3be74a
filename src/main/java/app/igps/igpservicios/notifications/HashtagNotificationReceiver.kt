package app.igps.igpservicios.notifications

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.igps.igpservicios.R
import app.igps.igpservicios.censis.CensisActivity
import app.igps.igpservicios.censis.models.Earthquake
import app.igps.igpservicios.regen.RegenActivity
import app.igps.igpservicios.dortaro.CenvulActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import support.ChannelDefinitions
import prefs.SettingsLogger
import app.maps.MapsHelper
import app.dortaro.ui.VolcanoInfo
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Random

/**
 * Handles incoming FCM push notifications and displays them as Android system
 * notifications via [FirebaseMessagingService.onMessageReceived].
 *
 * **Supported notification types** (determined by the `notification_type`
 * data key in the FCM message payload):
 *
 * | Type         | Handler                                    | Settings key              |
 * |--------------|--------------------------------------------|---------------------------|
 * | `earthquake` | Builds [Earthquake] model, fires CensisActivity | `earthquake_settings` |
 * | `bulletin`   | Builds CENVUL bulletin info, fires CenvulActivity | `volcanoes_settings`  |
 * | `lahar`      | Builds lahar alert info, fires CenvulActivity  | `volcanoes_settings`  |
 * | `ash`        | Builds ash alert info, fires CenvulActivity    | `volcanoes_settings`  |
 * | `regen`      | Builds REGEN alert, opens the report URL in a browser or falls back to RegenActivity | `regen_settings` |
 *
 * **Firebase Analytics:** Always fires `fcm_received` before dispatching; fires
 * `earthquake_received` for earthquake notifications.
 *
 * **Sound/channel selection:** Reads the user's stored preference for each
 * notification type from [SettingsLogger] and selects the matching
 * notification channel in [showNotification]. Respects Focus Mode by falling
 * back to the muted channel during silent hours.
 *
 * **Token refresh:** [onNewToken] stores the new token in [SettingsLogger].
 */
class HashtagNotificationReceiver : FirebaseMessagingService() {

    /** Firebase Analytics instance obtained from [Firebase.analytics] in [onCreate]. */
    lateinit var analytics: FirebaseAnalytics

    /** Settings store used to read/write user preferences. */
    private val preferences = SettingsLogger

    /**
     * Called by the FCM SDK when a push message is received.
     *
     * Reads the `notification_type` data key and delegates to the matching
     * handler. Each handler builds the notification texts and calls
     * [showNotification].
     *
     * @param message The incoming [RemoteMessage] with string data keys.
     */ 
    override fun onMessageReceived(message: RemoteMessage) {

        Log.d(TAG, "From: " + message.from)
        val notifyType = message.data["notification_type"]
        Log.d(TAG, "Notification Type: $notifyType")
        val bundle = Bundle()
        // A message without notification_type logs the literal string "null" as the analytics
        // parameter.
        bundle.putString("notification_type", notifyType.toString())
        analytics.logEvent("fcm_received", bundle)

        // Matching ignores case, so "Earthquake" and "earthquake" both land here. A type that
        // matches no branch only logs fcm_received and posts nothing.
        if ("earthquake".equals(notifyType, ignoreCase = true)) {

            // ===================================================================
            // NOTIFICATIONS FOR IGP EARTHQUAKES
            // ===================================================================
            val earthquake = Earthquake()
            earthquake.setCode(message.data["code"])
            earthquake.setReport(message.data["report"])
            earthquake.setEventType(message.data["type"])
            earthquake.setDatetime(message.data["datetime"])
            // A missing key falls back to 0.0 or 0, but a value that is present and not numeric
            // throws NumberFormatException.
            earthquake.setMagnitude(message.data["mag"]?.toDouble() ?: 0.0)
            earthquake.setLatitude(message.data["lat"]?.toDouble() ?: 0.0)
            earthquake.setLongitude(message.data["lon"]?.toDouble() ?: 0.0)
            earthquake.setReference(message.data["ref"])
            earthquake.setDepth(message.data["depth"]?.toInt() ?: 0)
            earthquake.setIntensities(message.data["intensities"])
            earthquake.setSurface(message.data["surf"])
            // Log to analytics
            analytics.logEvent(
                "earthquake_received",
                Bundle().apply {
                    // The code may be null, and the event is still logged, with that parameter
                    // empty.
                    putString(
                        "earthquake_code",
                        earthquake.getCode()
                    )
                }
            )
            // The preference string must have a digit at index 1, otherwise substring or toInt
            // throws. The default "10" gives 0 (the sound channel), and a stored "12" gives 2 (the
            // mute channel).
            val notificationType =
                preferences.getString(
                    applicationContext,
                    "earthquake_settings",
                    "10"
                )!!
                    .substring(1, 2)
                    .toInt()
            // ISO_OFFSET_DATE_TIME needs an offset, such as a trailing "-05:00". Parsing into
            // LocalDateTime keeps the wall-clock time as sent and drops the offset, so
            // "14:05:30-05:00" shows as 14:05:30. A missing or malformed value throws here.
            val dtEvent = java.time.LocalDateTime.parse(
                earthquake.getDatetime(), DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
            val dateString = dtEvent.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            val timeString = dtEvent.format(DateTimeFormatter.ofPattern("HH:mm:ss"))
            Log.d(TAG, "notificationType: $notificationType")

            val sbTitle = String.format(
                "Sismo  |  M: %s  |  %s",
                String.format(Locale.getDefault(), "%.1f", earthquake.getMagnitude().toFloat()),
                timeString
            )

            // Drills, with event type "s" in any case, get a SIMULACRO title that leaves out the
            // time.
            val title: String = if (earthquake.getEventType().equals("s", ignoreCase = true)) {
                String.format(
                    "SIMULACRO  |  M: %s",
                    String.format(Locale.getDefault(), "%.1f", earthquake.getMagnitude().toFloat())
                )
            } else {
                sbTitle
            }

            val sb = earthquake.getReport() + "\n" +
                "Fecha Local: " + dateString + " " + timeString + "\n" +
                "Magnitud: " + String.format(
                Locale.getDefault(),
                "%.1f",
                earthquake.getMagnitude().toFloat()
            ) + "\n" +
                "Profundidad: " + earthquake.getDepth() + "km" + "\n" +
                "Referencia: " + earthquake.getReference() + "\n" +
                "Intensidad: " + earthquake.getIntensities()

            val imgId = earthquake.getMagnitudeDrawable()
            val destinationClass: Class<*> = CensisActivity::class.java
            val resultIntent = Intent(applicationContext, destinationClass)
            // CLEAR_TASK only takes effect together with NEW_TASK. Tapping the notification
            // discards any existing task and starts the target activity fresh.
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            showNotification(
                notificationType,
                title,
                earthquake.getReference(),
                sb,
                imgId,
                resultIntent,
            )

        } else if ("bulletin".equals(notifyType, ignoreCase = true)) {

            // ===================================================================
            // NOTIFICATIONS FOR IGP VOLCANIC BULLETINS
            // ===================================================================
            val date = java.time.LocalDateTime.parse(message.data["datetime"]!!, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val dateFormatted = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            val time = date.format(DateTimeFormatter.ofPattern("HH:mm"))
            val volcanoCode = message.data["volcano_id"]
            val report = message.data["report_number"]
            val alertLevel = message.data["alert_level"]!!
            val analysis = message.data["analysis_period"]
            val conclusions = message.data["conclusions"]
            val pdfUrl = message.data["pdf_url"]
            val isDrillRaw = message.data["is_drill"]
            // Only the exact strings "1", "true" and "on" mark a drill. "True" or "yes" count as a
            // real event.
            val type = if (isDrillRaw == "1" || isDrillRaw == "true" || isDrillRaw == "on") 1 else 0


            val notificationType =
                preferences.getString(
                    applicationContext,
                    "volcanoes_settings",
                    "10"
                )!!
                    .substring(1, 2)
                    .toInt()
            // A green ("verde") bulletin always goes to channel 2, the mute channel, whatever the
            // user picked. Every other level uses the stored preference.
            val maxLevel = if(alertLevel == "verde") {2} else {notificationType}

            val volcanoName = VolcanoInfo.findByCode(volcanoCode!!)?.name ?: ""
            val title = if(type != 0) "SIMULACRO: " +  "Boletín vulcanológico  |  ${volcanoName}" else
                "Boletín vulcanológico  |  ${volcanoName}"
            // The alert level is capitalised for display, so "amarillo" becomes "Amarillo". An
            // empty alert_level throws at substring(0, 1).
            val subtitle = "Nivel de alerta: " + (alertLevel.substring(0, 1).uppercase() + alertLevel.substring(1)) + ", " + analysis

            val reference: String = MapsHelper.buildCenvulId(report!!, volcanoName)
            val sb = reference + "\n" +
                    "Volcán: " + volcanoName + "\n" +
                    "Nivel de alerta: " + (alertLevel.substring(0, 1).uppercase() + alertLevel.substring(1)) + "\n" +
                    "Análisis: " + analysis  + "\n" +
                    "Emisión de boletín: " + MapsHelper.formatSpanishDate(MapsHelper.normalizeDate(dateFormatted)) + "\n"

            val resImg = when (alertLevel) {
                "verde" -> R.drawable.alert_icon_verde
                "amarillo" -> R.drawable.alert_icon_amarillo
                "naranja" -> R.drawable.alert_icon_naranja
                "rojo" -> R.drawable.alert_icon_rojo
                else -> R.drawable.alert_icon_verde
            }

            val destinationClass: Class<*> = CenvulActivity::class.java
            val resultIntent = Intent(applicationContext, destinationClass)
            // As with earthquakes, any open screens are cleared so the volcano activity starts as
            // a new task.
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            showNotification(maxLevel, title, subtitle, sb, resImg, resultIntent,)

        } else if ("lahar".equals(notifyType, ignoreCase = true)) {

            // ===================================================================
            // NOTIFICATIONS FOR LAHAR EVENTS
            // ===================================================================
            val date = java.time.LocalDateTime.parse(message.data["datetime"]!!, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val dateFormatted = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            val time = date.format(DateTimeFormatter.ofPattern("HH:mm"))
            val name = message.data["name"]
            val volcanoCode = message.data["volcano_id"]
            val ravine = message.data["ravine"]
            val isDrillRaw = message.data["is_drill"]
            val type = if (isDrillRaw == "1" || isDrillRaw == "true" || isDrillRaw == "on") 1 else 0
            val event = message.data["event_type"]
            val observations = message.data["observations"]!!

            val notificationType =
                preferences.getString(
                    applicationContext,
                    "volcanoes_settings",
                    "10"
                )!!
                    .substring(1, 2)
                    .toInt()

            val volcano: VolcanoInfo? = VolcanoInfo.findByCode(volcanoCode!!)
            val lblVolcan = "Alerta de lahar  |  ${volcano?.name ?: ""}"
            val title = if(type != 0) "SIMULACRO: " +  lblVolcan else lblVolcan
            val subtitle = MapsHelper.normalizeDate(dateFormatted) + " " + time + ", " + ravine

            // Runs of whitespace, newlines included, collapse to single spaces, so "a\n   b"
            // becomes "a b" before being passed to truncateAtWord with 140.
            val cleanObservations = observations.trim().replace(Regex("\\s+"), " ")
            val formattedObservations = cleanObservations
            val sb = "Volcán: " + (volcano?.name ?: "") + "\n" +
                    "Fecha y hora: " + MapsHelper.normalizeDate(dateFormatted) + "  " + time + " \n" +
                    "Localización: " + ravine + "\n" +
                    "Tipo de evento: " + event  + "\n" +
                    "Observaciones: " + MapsHelper.truncateAtWord(formattedObservations, 140)

            val destinationClass: Class<*> = CenvulActivity::class.java
            val resultIntent = Intent(applicationContext, destinationClass)
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            showNotification(
                notificationType,
                title,
                subtitle,
                sb,
                R.drawable.lahar,
                resultIntent,
            )

        } else if ("ash".equals(notifyType, ignoreCase = true)) {

            // ===================================================================
            // NOTIFICATIONS FOR ASH FALL EVENTS
            // ===================================================================
            val date = java.time.LocalDateTime.parse(message.data["datetime"]!!, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val dateFormatted = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            val time = date.format(DateTimeFormatter.ofPattern("HH:mm"))
            val volcanoCode = message.data["volcano_id"]
            val affected_areas = message.data["affected_areas"]
            val event = message.data["event_type"]
            val direction = message.data["direction"]
            val radio = message.data["radio"]
            val isDrillRaw = message.data["is_drill"]
            val type = if (isDrillRaw == "1" || isDrillRaw == "true" || isDrillRaw == "on") 1 else 0
            val observations = message.data["observations"]
            val recommendations = message.data["recommendations"]

            val notificationType =
                preferences.getString(
                    applicationContext,
                    "volcanoes_settings",
                    "10"
                )!!
                    .substring(1, 2)
                    .toInt()

            val volcano: VolcanoInfo? = VolcanoInfo.findByCode(volcanoCode!!)
            val lblVolcan = "Alerta de cenizas  |  ${volcano?.name ?: ""}"
            val title = if(type != 0) "SIMULACRO: " +  lblVolcan else lblVolcan
            val subtitle = MapsHelper.normalizeDate(dateFormatted) + " " + time + ", " + event

            val sb = "Volcán: "+ (volcano?.name ?: "")  + "\n" +
                    "Áreas de posible afectación: " + affected_areas + "\n" +
                    "Tipo de evento: " + event + "\n" +
                    "Dirección: " + direction + "\n" +
                    "Radio: " + "Mayor a " + radio + " km\n"

            val destinationClass: Class<*> = CenvulActivity::class.java
            val resultIntent = Intent(applicationContext, destinationClass)
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            showNotification(
                notificationType,
                title,
                subtitle,
                sb,
                R.drawable.ash,
                resultIntent,
            )

        } else if ("regen".equals(notifyType, ignoreCase = true)) {

            // ===================================================================
            // NOTIFICATIONS FOR REGEN EVENTS
            // ===================================================================
            val reportUrl = message.data["url"]
            val description = message.data["description"]
            val imageUrl = message.data["image_url"]
            val regenType = message.data["type"]
            val dateIssuedStr = message.data["issued_at"]

            val notificationType =
                preferences.getString(
                    applicationContext,
                    "regen_settings",
                    "10"
                )!!
                    .substring(1, 2)
                    .toInt()

            // parse issued_at date if provided
            val dtIssued = try {
                // A null or malformed issued_at is caught here, and the date line is simply left
                // out of the body.
                java.time.LocalDateTime.parse(dateIssuedStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (ex: Exception) {
                Log.w(TAG, "DateTime exception on regen" + ex.message)
                null
            }

            val title = "$regenType  |  REGEN"
            var sb = "Descripción: $description"
            if (dtIssued != null) {
                val dateString =
                    dtIssued.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                sb += "\nFecha: $dateString"
            }

            // Create intent to open the report URL in a browser
            var resultIntent = Intent()
            resultIntent.action = Intent.ACTION_VIEW
            resultIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            // The URL is taken as sent, and no check is made that it points to a web page.
            resultIntent.data = Uri.parse(reportUrl)

            // Check if there's an app that can handle this intent
            val packageManager = packageManager
            // With no activity able to take a browser VIEW for the URL, the tap opens
            // RegenActivity instead of the link.
            val activities: List<ResolveInfo> = packageManager.queryIntentActivities(
                resultIntent,
                0,
            )
            val isIntentSafe = activities.isNotEmpty()

            // If no app can handle the intent, fallback to RegenActivity
            if (!isIntentSafe) {
                val destinationClass: Class<*> = RegenActivity::class.java
                resultIntent = Intent(applicationContext, destinationClass)
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            showNotification(
                notificationType,
                title,
                description!!,
                sb,
                null,
                resultIntent,
            )
        }
    }

    /**
     * Called when the FCM registration token is refreshed by the SDK.
     *
     * Persists the new token to [SettingsLogger] under the `"FIREBASE_TOKEN"`
     * key.
     *
     * @param token The new FCM device registration token.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "New token: $token")
        // The token is overwritten on each refresh, so only the latest one is kept under
        // FIREBASE_TOKEN.
        preferences.setString(applicationContext, "FIREBASE_TOKEN", token)
    }

    /**
     * Builds and posts an Android system notification.
     *
     * Selects the notification channel that matches [notificationType] (adjusted
     * for Focus Mode if enabled), sets the large icon via [getBitmapFromDrawable]
     * when an [imageResource] is provided, and creates a `PendingIntent` with
     * `FLAG_IMMUTABLE` that launches [activityTarget].
     *
     * A random notification ID over the whole Int range is used.
     *
     * @param notificationType Preference value controlling the sound/vibration
     *   channel (0 = full, 1 = vibration-only, 2 = silent).
     * @param title Bold title line shown in the notification.
     * @param subtitle Short summary line shown below the title.
     * @param summary Expanded body text displayed via `BigTextStyle`.
     * @param imageResource Drawable resource ID for the large icon, or `null`
     *   to skip the large icon.
     * @param activityTarget The [Intent] to fire when the user taps the
     *   notification.
     */
    fun showNotification(
        notificationType: Int,
        title: String?,
        subtitle: String?,
        summary: String?,
        imageResource: Int?,
        activityTarget: Intent?,
    ) {

        // Without the notification permission, the method returns silently, and the payload is
        // dropped with no retry.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return

        var channelId: String
        var intent: PendingIntent? = null
        var sound: String?
        channelId = "hashtag_sound_notification_id"
        // Any value other than 1 or 2 keeps the sound channel.
        when (notificationType) {
            1 -> channelId = "hashtag_vibration_notification_id"
            2 -> channelId = "hashtag_mute_notification_id"
        }

        val settings = applicationContext.getSharedPreferences(
            "APP_PREFERENCES", Context.MODE_PRIVATE
        )

        // The Focus Mode flag comes straight from the "APP_PREFERENCES" file, while its start and
        // end times come through SettingsLogger. Both sources must agree for the window to apply.
        if (settings.getBoolean("focus_mod_enabled", false)) {
            var minimumTime = preferences.getString(
                applicationContext,
                "focus_mod_start",
                "22:00"
            )
            var maximumTime = preferences.getString(
                applicationContext,
                "focus_mod_end", "06:00"
            )
            // The stored times must be in a form LocalTime.parse accepts, such as "22:00",
            // otherwise this throws and nothing is posted.
            var minTime = LocalTime.parse(minimumTime)
            var maxTime = LocalTime.parse(maximumTime)
            val current = LocalTime.now()

            // The silent window may span midnight when the start is not before the end
            val silentTime =
                if (minTime.isBefore(maxTime)) minTime.isBefore(current) && current.isBefore(maxTime)
                else current.isAfter(minTime) || current.isBefore(maxTime)
            // Focus Mode only ever makes a notification quieter. It overrides the chosen channel
            // with the mute one and never the reverse.
            if (silentTime) {
                channelId = "hashtag_mute_notification_id"
            }
        }

        // Obtain the sound data from the local settings
        val channels = ChannelDefinitions.channels()
        // ChannelDefinitions.channels() must return a Map keyed by channel id, otherwise the cast throws. A
        // channel with no entry gets no custom sound.
        val channelSettings = (channels as Map<*, *>).get(channelId.toString()) as Map<*, *>?
        sound = if (channelSettings != null) {
            channelSettings["sound_resource"] as String? // Obtiene el nombre del archivo de sonido
        } else {
            null
        }

        val pendingFlags = PendingIntent.FLAG_IMMUTABLE
        // Request code 0 is shared by every notification. Since no extras are set, notifications
        // that open the same activity resolve to the same PendingIntent.
        intent = PendingIntent.getActivity(
            applicationContext,
            0,
            activityTarget,
            pendingFlags,
        )

        // Create a notification using the Notification Compat Builder
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(summary))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(intent)

        // If an image resource was provided, set it as the large icon
        if (imageResource != null) {
            val bitmapDrawable = getBitmapFromDrawable(
                resources.getDrawable(
                    imageResource,
                    null
                )
            )
            builder.setLargeIcon(bitmapDrawable)
        }

        // Set the sound
        if (!sound.isNullOrEmpty()) {
            builder.setSound(
                Uri.parse("android.resource://" + this.applicationContext.packageName + "/" + sound)
            )
        }

        // Get the NotificationManager service
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Generate a random notification ID
        val notificationId: Int = Random().nextInt()

        // Build the notification
        val notification = builder.build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Draws [drawable] at its intrinsic size into a new ARGB_8888 bitmap.
     * Returns `null` when no drawable is given.
     */
    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        var bitmap: Bitmap? = null
        val canvas = Canvas()
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        // A null bitmap is accepted here, and the canvas is then left without a target.
        canvas.setBitmap(bitmap)
        if (drawable != null) {
            // Bounds must be set before draw, because a drawable with empty bounds paints nothing
            // onto the bitmap.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Called when the service is first created.
     *
     * Retrieves the shared [FirebaseAnalytics] instance through
     * [Firebase.analytics] so the `lateinit var` is initialized before it is
     * first used.
     */
    override fun onCreate() {
        super.onCreate()
        // This must run before onMessageReceived. Reading the lateinit analytics field earlier
        // throws UninitializedPropertyAccessException.
        analytics = Firebase.analytics
    }

    companion object {
        private const val TAG = "HashtagNotificationReceiver"
    }
}
