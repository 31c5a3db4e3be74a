/*
 * Handles a playback error in CenvulActivity's video dialog: it hides the dialog, shows a short
 * toast and logs a warning.
 */
package app.dortaro.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.CenvulActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final CenvulActivity activity;

    public VideoErrorListener(CenvulActivity cenvulActivity) {
        this.activity = cenvulActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        CenvulActivity activity = this.activity;
        activity.videoDialog.hide();
        Toast.makeText(activity.getApplicationContext(), R.string.popup_toast_errorVideo_text, Toast.LENGTH_SHORT).show();
        Log.w("CenvulActivity", "Playing video error");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
