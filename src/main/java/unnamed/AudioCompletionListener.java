package unnamed;

import android.media.MediaPlayer;

/**
 * End of a downloaded voice message's playback in a chat list: the list's playback views go back to
 * idle (a group chat's row through AudioDownloadTask). For a one-to-one chat the played message, now with its duration, is saved again.
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object task;
    public final Object adapter;

    public AudioCompletionListener(AudioPlayTask task, MessageAdapter adapter) {
        this.kind = 0;
        this.task = task;
        this.adapter = adapter;
    }

    public AudioCompletionListener(AudioDownloadTask task, GroupChatAdapter adapter) {
        this.kind = 1;
        this.task = task;
        this.adapter = adapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                ((MessageAdapter) adapter).resetPlayback();
                AppUtils.executeAsync(new SwitchRunnable5(task, 14));
                return;
            case 1:
                ((GroupChatAdapter) adapter).resetPlayback(((AudioDownloadTask) task).holder);
                return;
        }
    }
}
