/*
 * Forwards MediaPlayer playback completion to the PreviewActivity passed in, by calling its
 * onPlaybackCompleted.
 */
package unnamed;

import android.media.MediaPlayer;

import com.cybemex.gizmoguard.flow.message.PreviewActivity;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PreviewActivity activity;

    public PreviewCompletionListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int position = PreviewActivity.playbackPosition;
        activity.onPlaybackCompleted();
    }
}
