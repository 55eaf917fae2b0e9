package unnamed;

import android.media.MediaPlayer;

/**
 * End of a group chat voice message's playback (AudioDownloadTask2): its row goes back to idle.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioDownloadTask2 task;
    public final GroupChatAdapter adapter;

    public CompletionListener(AudioDownloadTask2 task, GroupChatAdapter adapter) {
        this.task = task;
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        adapter.resetPlayback(task.callback);
    }
}
