package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;

// Starts playback once prepared, together with a timer for its duration
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GroupChatMessageTabActivity activity;
    public final Context context;

    public PlaybackPreparedListener(GroupChatMessageTabActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Starts the activity's player, not the one passed in.
        activity.mediaPlayer.start();

        // The long multiply avoids int overflow: 45 seconds gives 45000 ms. The timer starts at
        // once and is stored on the activity.
        long durationMs = activity.durationSeconds * 1000L;

        activity.countDownTimer = new PlaybackCountDownTimer(activity, durationMs, context).start();
    }
}
