package helpers;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Start-up initialisation of the app: sets up the default Firebase app before messaging is used.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
