package push;

import app.igps.ui.CallbackHandler;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Topic (un)subscription for push messages; the outcome is logged by CallbackHandler mode 4.
 */
public final class PushHelper {

    private PushHelper() {
    }

    public static void subscribeTopic(FirebaseMessaging messaging, String topic) {
        messaging.subscribeToTopic(topic).addOnCompleteListener(new CallbackHandler(topic, null, 4));
    }

    public static void unsubscribeTopic(FirebaseMessaging messaging, String topic) {
        messaging.unsubscribeFromTopic(topic);
    }

    /** The report map's style step, the same as the other maps' (mapstyle.MapStyler). */
    public static boolean configureMap(GoogleMap map, android.content.Context context) {
        return mapstyle.MapStyler.applyStyle(map, context);
    }
}
