// Stand-in for firebase-messaging's topic continuation (an R8-merged lambda run on the topic
// subscriber task): kind 1 subscribes the topic, any other kind unsubscribes it.
package P0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class c_2 implements SuccessContinuation<FirebaseMessaging, Void> {
    public final String topic;
    public final int kind;

    public c_2(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(FirebaseMessaging subscriber) {
        return kind == 1 ? subscriber.subscribe(topic) : subscriber.unsubscribe(topic);
    }
}
