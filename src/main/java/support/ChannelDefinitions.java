package support;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's notification channels, keyed by channel id. Each entry holds the channel's id, name,
 * description and sound_resource (a raw resource as "raw/<name>", appended to
 * "android.resource://<package>/"; none for the vibration-only channel). The ids are the ones
 * HashtagNotificationReceiver posts to: sound (setting level 0), vibration (1) and mute (2, also
 * used during focus hours).
 */
public final class ChannelDefinitions {

    private ChannelDefinitions() {
    }

    public static HashMap<String, Map<String, Object>> channels() {
        HashMap<String, Map<String, Object>> channels = new HashMap<>();
        put(channels, "hashtag_sound_notification_id", "Alertas con sonido",
                "Alertas del IGP con sonido", "raw/hashtag_notification_sound");
        put(channels, "hashtag_vibration_notification_id", "Alertas con vibración",
                "Alertas del IGP solo con vibración", null);
        put(channels, "hashtag_mute_notification_id", "Alertas en silencio",
                "Alertas del IGP sin sonido", "raw/hashtag_silence");
        return channels;
    }

    private static void put(HashMap<String, Map<String, Object>> channels, String id, String name,
                            String description, String soundResource) {
        Map<String, Object> channel = new HashMap<>();
        channel.put("id", id);
        channel.put("name", name);
        channel.put("description", description);
        channel.put("sound_resource", soundResource);
        channels.put(id, channel);
    }
}
