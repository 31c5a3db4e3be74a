package theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Base of the app's screens. Before the screen is created it applies the night mode that the
 * settings screen stores in "sharedPrefs"/"app_night_mode" (1 light, 2 dark, -100 follow the
 * system), and keeps it in currentNightMode.
 */
public class ThemedActivity extends AppCompatActivity {
    public int currentNightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentNightMode = getSharedPreferences("sharedPrefs", MODE_PRIVATE).getInt("app_night_mode", -100);
        AppCompatDelegate.setDefaultNightMode(currentNightMode);
        super.onCreate(savedInstanceState);
    }
}
