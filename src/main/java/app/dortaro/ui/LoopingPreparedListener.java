package app.dortaro.ui;

import android.media.MediaPlayer;

import app.igps.igpservicios.dortaro.CenvulActivity;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = CenvulActivity.INITIAL_PAGE;
        // Looping is switched on only once the player is prepared, so the clip restarts by itself
        // when it ends.
        mediaPlayer.setLooping(true);
    }
}
