package unnamed;

import android.media.MediaPlayer;

/**
 * Plays back the voice recording of a MessageFragment once its player is prepared, with the play
 * countdown that moves the record sheet's progress bar.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MessageFragment fragment;

    public PreparedListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        fragment.mediaPlayer.start();
        fragment.playTimer = new ProgressCountDownTimer(fragment, fragment.playSeconds * 1000L).start();
    }
}
