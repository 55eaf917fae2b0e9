/*
 * Runs once the group chat adapter's media player has prepared a voice message. It starts playback
 * and posts an analytics event with the length in whole seconds, tagged Band when the message has
 * a device UUID and Phone otherwise. It then switches the message row to its playing look and
 * starts a timer stored on the adapter.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

public final class VoicePlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioDownloadTask2 holder;
    public final GroupChatAdapter controller;
    public final Context context;

    public VoicePlaybackPreparedListener(AudioDownloadTask2 holder, GroupChatAdapter controller, Context context) {
        this.holder = holder;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        AudioDownloadTask2 restoreTask = this.holder;
        GroupChatAdapter.MessageViewHolder callback = restoreTask.callback;
        GroupChatAdapter target = this.controller;
        int duration = target.mediaPlayer.getDuration();
        target.mediaPlayer.start();
        // Integer division truncates, so 2600 ms gives 2 for analytics, while the progress bar
        // below rounds the same length to 3.
        int durationSecs = duration / 1000;
        String deviceType = restoreTask.message.getDeviceUUID() != null ? "Band" : "Phone";
        AnalyticsHelper.postAnalyticsTask(new AudioPlaybackEvent(durationSecs, deviceType));
        // A duration of 0 or less leaves the row and the timer untouched, while playback still
        // runs.
        if (duration > 0) {
            // Rounds to the nearest second, so 2600 ms becomes 2.6 and then 3. That value becomes
            // the progress bar's maximum.
            int remainingSecs = Math.round(Integer.parseInt(String.valueOf(duration)) / 1000.0F);
            GroupVoiceRowBinding itemBinding = callback.binding;
            itemBinding.progressBar.setMax(remainingSecs);
            ProgressBar progressView = itemBinding.progressBar;
            itemBinding.playIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_pause_message_sender));
            progressView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.progressbar_before_playing_group_chat_sender_voice));
            progressView.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progressbar_when_playing_sender_voice));
            // The timer gets the rounded length in milliseconds for both of its first two
            // arguments, 3000 in the example above, and is started before it is stored as
            // durationTimer.
            target.durationTimer = new VoiceProgressTimer(target, (long) remainingSecs * 1000L, (long) remainingSecs * 1000L, restoreTask.callback).start();
        }

    }
}
