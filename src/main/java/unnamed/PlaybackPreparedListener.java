package unnamed;

import android.view.View;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

/**
 * Starts playback once prepared, together with a timer for its duration. Kind 0 plays a group
 * chat's voice recording; kind 1 plays a downloaded voice message of the app user's own line in a
 * one-to-one chat. Kind 2 readies the media carousel's video (its length on the label).
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final GroupChatMessageTabActivity activity;
    public final MediaDownloadTask task;
    public final MessageAdapter adapter;
    public final Context context;
    public final MediaGalleryCarouselFragment carousel;

    public PlaybackPreparedListener(GroupChatMessageTabActivity activity, Context context) {
        this.kind = 0;
        this.activity = activity;
        this.task = null;
        this.adapter = null;
        this.context = context;
        this.carousel = null;
    }

    public PlaybackPreparedListener(MediaGalleryCarouselFragment carousel) {
        this.kind = 2;
        this.activity = null;
        this.task = null;
        this.adapter = null;
        this.context = null;
        this.carousel = carousel;
    }

    public PlaybackPreparedListener(MediaDownloadTask task, MessageAdapter adapter, Context context) {
        this.kind = 1;
        this.activity = null;
        this.task = task;
        this.adapter = adapter;
        this.context = context;
        this.carousel = null;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (kind) {
            case 0: {
                // Starts the activity's player, not the one passed in.
                activity.mediaPlayer.start();

                // The long multiply avoids int overflow: 45 seconds gives 45000 ms. The timer
                // starts at once and is stored on the activity.
                long durationMs = activity.durationSeconds * 1000L;

                activity.countDownTimer = new PlaybackCountDownTimer(activity, durationMs, context).start();
                return;
            }
            case 2: {
                // The media carousel's video is ready: its length in whole seconds is kept for
                // the playback countdown and shown on the label.
                carousel.durationSeconds = Math.round(player.getDuration() / 1000f);
                carousel.showTime(carousel.durationSeconds);
                return;
            }
            default: {
                // The adapter's shared player plays; the row shows the pause icon and a progress
                // bar as long as the message, in whole seconds.
                adapter.mediaPlayer.start();
                int seconds = Math.round(adapter.mediaPlayer.getDuration() / 1000f);
                if (seconds > 0 && adapter.senderProgressBar != null && adapter.senderPlayIcon != null) {
                    adapter.senderProgressBar.setMax(seconds);
                    adapter.senderPlayIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_message_kid));
                    adapter.senderProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressbar_when_playing_kid));
                }
            }
        }
    }
}
