package contract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of screens started for a result. Kind 2 serves the system settings pages that
 * AppSettingsActivity opens (battery optimisation, notification channels): they return nothing
 * the app uses, so the result is ignored.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
