/*
 * Shows the splash screen, fades in its two logos and text, and starts a BackgroundTask thread
 * each time it starts. It finishes itself as soon as it is paused, so it never stays in the back
 * stack.
 */
package app.igps.igpservicios;

import common.BackgroundTask;

import android.os.Bundle;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import theme.ThemedActivity;

public class SplashScreen extends ThemedActivity {

    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

    }
    @Override
    public final void onPause() {
        super.onPause();
        // Finishing on pause removes the splash once another screen comes to the front, so
        // pressing back never returns to it.
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();

        final ImageView igp_logoIV = findViewById(R.id.igp_logo_view);
        final ImageView peru_logoIV = findViewById(R.id.peru_logo_view);
        final TextView mainText = findViewById(R.id.splash_main_text);
        mainText.setText(
                Html.fromHtml("Ciencia para <b>protegernos </b> <br> Ciencia para <b>avanzar</b>", Html.FROM_HTML_MODE_COMPACT)
        );
        // One Animation instance drives all three views, so they fade in together.
        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        igp_logoIV.startAnimation(fadeIn);
        peru_logoIV.startAnimation(fadeIn);
        mainText.startAnimation(fadeIn);
        // Started from onStart; since onPause finishes the activity, a normal launch starts it
        // once.
        Thread thread = new BackgroundTask(ZERO, this);
        thread.start();

    }
}
