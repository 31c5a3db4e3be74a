// Stand-in for firebase-messaging's EnhancedIntentService: the intent it finishes.
package messaging;

import android.content.Intent;

public interface IntentProcessor {
    void process(Intent intent);
}
