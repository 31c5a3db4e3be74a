package dispatch;

import app.maps.BackgroundStateListener;

import reporting.KeyRegistry;

public final class BackgroundStateReporter implements BackgroundStateListener {
    public final KeyRegistry reporter;

    public BackgroundStateReporter(KeyRegistry keyRegistry) {
        this.reporter = keyRegistry;
    }

    /**
     * The key is added on entering the background and removed on return, so the registry holds it
     * only while in background.
     */
    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        if (inBackground) {
            this.reporter.add("app_in_background");
        } else {
            this.reporter.remove("app_in_background");
        }
    }
}
