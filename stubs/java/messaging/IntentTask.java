// Stand-in for firebase-messaging EnhancedIntentService as its worker sees it: handleIntent(Intent).
package messaging;

import android.content.Intent;

public interface IntentTask {
    void handleIntent(Intent intent);
}
