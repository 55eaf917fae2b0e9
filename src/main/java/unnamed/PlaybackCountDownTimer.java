package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;

/**
 * Runs while the recorded voice message plays on the group chat screen, then ends the playback.
 */
public final class PlaybackCountDownTimer extends CountDownTimer {
    public final GroupChatMessageTabActivity activity;
    public final Context context;

    public PlaybackCountDownTimer(GroupChatMessageTabActivity activity, long durationMs, Context context) {
        super(durationMs, 1000L);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.stopPlayback();
    }
}
