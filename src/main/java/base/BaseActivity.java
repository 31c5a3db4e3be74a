package base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import theme.ThemedActivity;

/**
 * The app's base screen (an AppCompatActivity through ThemedActivity).
 */
public class BaseActivity extends ThemedActivity {

    /**
     * registerForActivityResult, with the callback first as the app's code passes it. Must be
     * called before the screen is started, e.g. from a field initializer.
     */
    public final <I, O> ActivityResultLauncher<I> n(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * The screen's own back action. Finishes by default.
     */
    public void onBackAction() {
        finish();
    }
}
