package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of a runtime-permission request. Kind 1 is MainActivity's POST_NOTIFICATIONS
 * request: the answer is only logged, since notifications simply stay off when it is refused.
 */
public final class PermissionRequestFactory implements ActivityResultCallback<Boolean> {
    public final int kind;

    public PermissionRequestFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.i("MainActivity", "Notification permission granted: " + granted);
    }
}
