/*
 * When a MediaPlayer finishes, resets the adapter's playback state. It then hands a TaskRunnable
 * built from the owning download task and the kind value 5 to AppUtils.executeAsync.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener(MediaDownloadTask mediaDownloadTask, MessageAdapter messageAdapter) {
        this.owner = mediaDownloadTask;
        this.messageAdapter = messageAdapter;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The reset runs on the completion callback's thread before the task is queued.
        this.messageAdapter.resetPlayback();
        AppUtils.executeAsync(new TaskRunnable(this.owner, 5));
    }

    public final MediaDownloadTask owner;
    public final MessageAdapter messageAdapter;
}
