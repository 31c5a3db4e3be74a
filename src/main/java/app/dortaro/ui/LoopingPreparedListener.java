/*
 * Turns looping on once a MediaPlayer is prepared, so playback restarts when it reaches the end.
 */
package app.dortaro.ui;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
