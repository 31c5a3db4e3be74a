// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the push service needs Google Play
// services and Google's servers): keeps the set of subscribed topics and completes each
// subscribe/unsubscribe task from it. h_2 is the library's internal task that yields the topic
// subscriber (here the instance itself); P0.c_2 is its subscribe/unsubscribe continuation.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import P0.c_2;

public class FirebaseMessaging {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final Set<String> topics = new HashSet<>();
    /** Topics whose next request the service fails (set only by a test's call to failNext). */
    private final Set<String> failing = new HashSet<>();

    public final Task<FirebaseMessaging> h_2 = Tasks.forResult(this);

    /** The app it serves (firebaseApp); none here, as the instance works without one. */
    public app.maps.AppInstance a;

    /** Works without a FirebaseApp: there is one instance per process. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return h_2.onSuccessTask(new c_2(topic, 1));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return h_2.onSuccessTask(new c_2(topic, 0));
    }

    /** Makes the service fail the next request for the topic, as when it is unreachable. */
    public void failNext(String topic) {
        synchronized (failing) {
            failing.add(topic);
        }
    }

    /** The topics subscribed now (a copy). */
    public Set<String> subscribedTopics() {
        synchronized (topics) {
            return new HashSet<>(topics);
        }
    }

    /** Adds the topic; a name the service would refuse fails the task. */
    public Task<Void> subscribe(String topic) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (failing) {
            if (failing.remove(topic)) {
                return Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
            }
        }
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    /** Removes the topic; a name the service would refuse fails the task. */
    public Task<Void> unsubscribe(String topic) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }
}
