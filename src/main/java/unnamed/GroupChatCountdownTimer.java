/*
 * Drives the 20-second voice-recording limit on the group chat screen, ticking once per second.
 * Each tick advances the activity's recordProgress and its progress bar. The finish callback stops
 * recording and puts the send, attach and camera controls back in their idle state.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

public final class GroupChatCountdownTimer extends CountDownTimer
{
    public final GroupChatMessageTabActivity chatActivity;

    public GroupChatCountdownTimer(final GroupChatMessageTabActivity chatActivity) {
        // 20000 ms in total with a 1000 ms interval gives about twenty ticks, so recordProgress
        // climbs to about 20 on the progress bar.
        super(20000L, 1000L);
        this.chatActivity = chatActivity;
    }

    @Override
    public void onFinish() {
        final GroupChatMessageTabActivity chatActivity = this.chatActivity;
        chatActivity.stopRecording();
        chatActivity.binding.sendButton.setImageDrawable(ContextCompat.getDrawable(chatActivity, R.drawable.sound_button_send));
        chatActivity.binding.attachButton.setVisibility(View.VISIBLE);
        chatActivity.binding.cameraButton.setVisibility(View.VISIBLE);
        // recordProgress is reset for the next recording; elapsedTicks is left as it is.
        chatActivity.recordProgress = 0;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        final GroupChatMessageTabActivity chatActivity = this.chatActivity;
        // elapsedTicks counts every tick, while recordProgress counts only the ticks that pass the
        // guard below.
        ++chatActivity.elapsedTicks;
        if (millisUntilFinished <= 20000L) {
            ++chatActivity.recordProgress;
            GroupChatMessageTabActivity.updateRecordingTime(chatActivity);
            chatActivity.binding.recordProgressBar.setProgress(chatActivity.recordProgress);
        }
    }
}
