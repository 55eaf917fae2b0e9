/*
 * Runs when a voice message's media player has prepared. It starts playback at once and logs its
 * length to analytics. If the player reports a positive duration, it switches the message row to
 * its playing look and starts a progress timer. The progress bar and the timer use the same
 * rounded number of seconds.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

public final class VoicePlayerPreparedListener implements MediaPlayer.OnPreparedListener{
    
    public final AudioDownloadTask task;
    
    public final GroupChatAdapter adapter;
    
    public final Context context;
    
    public VoicePlayerPreparedListener(AudioDownloadTask task, GroupChatAdapter adapter, Context context) {
        this.task = task;
        this.adapter = adapter;
        this.context = context;
    }
    
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioDownloadTask downloadTask = this.task;
        GroupChatAdapter.MessageViewHolder holder = task.holder;
        GroupChatAdapter chatAdapter = this.adapter;
        MediaPlayer player = chatAdapter.mediaPlayer;
        // getDuration is in milliseconds and can be -1 when the length is unknown.
        int duration = player.getDuration();
        chatAdapter.mediaPlayer.start();
        // Integer division truncates, so 4700 ms is logged as 4 seconds.
        int seconds = duration / 1000;
        AudioPlaybackEvent playbackEvent = new AudioPlaybackEvent(seconds, "Phone");
        AnalyticsHelper.postAnalyticsTask(playbackEvent);
        // Playback and analytics have already happened. This guard only keeps the progress UI from
        // being set up for a non-positive duration.
        if (duration > 0) {
           // Parsing the string form of duration gives back the same int.
           int totalDuration = Integer.parseInt(String.valueOf(duration));
           // Rounding, not truncation: 4700 ms becomes 5, so the bar's maximum can differ by one
           // from the logged value.
           totalDuration = Math.round((float) totalDuration / 1000.0f);
           holder.binding.progressBar.setMax(totalDuration);
           ImageView playIcon = holder.binding.playIcon;
           Context context = this.context;
           playIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_message_sender));
           holder.binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_when_playing_group_chat_voice_me));
           // The timer length is the rounded seconds times 1000, so 4700 ms gives 5000 ms, in step
           // with the bar's maximum of 5. The timer is stored on the adapter.
           long millis = (long) totalDuration * 1000;
           chatAdapter.progressTimer = new VoiceProgressTimer(chatAdapter, millis, millis, downloadTask.holder).start();
        }
        
    }
}
