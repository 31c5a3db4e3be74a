package base;

import theme.ThemedActivity;

/**
 * The app's base screen (an AppCompatActivity through ThemedActivity).
 */
public class BaseActivity extends ThemedActivity {

    /**
     * The screen's own back action. Finishes by default.
     */
    public void onBackAction() {
        finish();
    }
}
