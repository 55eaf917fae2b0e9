/*
 * Reacts to a prepared voice message. It starts the adapter's player, posts an analytics event
 * with the length in whole seconds and, when the length is known, updates the progress bar, the
 * pause icon and the duration label, then starts a countdown timer. The adapter's shared
 * mediaPlayer is used, not the instance passed to the callback, and the new timer is stored back
 * on the adapter.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmopal.R;

public final class VoicePlaybackListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayTask messageHolder;
    public final MessageAdapter playerViews;
    public final Context context;

    public VoicePlaybackListener(AudioPlayTask audioPlayTask, MessageAdapter messageAdapter, Context context) {
        this.messageHolder = audioPlayTask;
        this.playerViews = messageAdapter;
        this.context = context;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayTask audioPlayTask = messageHolder;
        MessageEntity message = audioPlayTask.message;
        MessageAdapter playerViews = this.playerViews;
        MediaPlayer mediaPlayer2 = playerViews.mediaPlayer;
        // Get audio duration
        int audioDuration = mediaPlayer2.getDuration();
        // Playback starts before any UI work, so it runs even when the duration check below fails.
        mediaPlayer2.start();
        int durationMillis = audioDuration;
        // Integer division truncates: 2600 ms is reported as 2 seconds in analytics.
        int durationSeconds = durationMillis / 1000;
        AnalyticsHelper.postAnalyticsTask(new AudioPlaybackEvent(durationSeconds, "Phone"));
        // A non-positive duration skips the UI update and the timer, but the analytics event has
        // already been posted.
        if (audioDuration > 0) {
            int parsedMillis = Integer.parseInt(String.valueOf(audioDuration));
            // The UI length is rounded rather than truncated: 2600 ms becomes 3 seconds.
            int durationInSeconds = Math.round((float) parsedMillis / (float) 1000);
            playerViews.kidProgressBar.setMax(durationInSeconds);
            // A label the message already has is kept; only a missing or empty one is filled in.
            if (message.getMessageDuration() == null || message.getMessageDuration().isEmpty()) {
                int minutes = 0;
                int seconds = 0;
                if (durationInSeconds < 60) {
                    seconds = durationInSeconds;
                } else {
                    // Example: 125 seconds gives 2 minutes and 5 seconds, which the padding below
                    // turns into "02:05".
                    minutes = durationInSeconds / 60;
                    seconds = durationInSeconds - (minutes * 60);
                }
                // Turn time into form (00:00)

                String durationMinutes = String.valueOf(minutes);
                // Only one-digit values get a leading zero, so 100 or more minutes show three
                // digits.
                if (minutes < 10) {
                    durationMinutes = MultiHelper.concat("0", durationMinutes);
                }
                String durationSecs = String.valueOf(seconds);
                if (seconds < 10) {
                    durationSecs = MultiHelper.concat("0", durationSecs);
                }
                message.setMessageDuration(durationMinutes + ":" + durationSecs);
            }
            playerViews.kidPlayIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_message_kid));
            playerViews.kidProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressbar_when_playing_kid));

            // The timer length comes from the rounded seconds, so it matches the progress bar's
            // max; the same value is passed as both timer arguments.
            long duration = 1000L * durationInSeconds;
            playerViews.senderTimer = new KidSoundTimer(
                    playerViews,
                    duration,
                    duration
            ).start();
        }
    }
}
