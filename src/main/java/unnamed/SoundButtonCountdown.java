/*
 * Times a MessageFragment's recording: each tick raises the host's counters and progress bar, and
 * finishing stops recording and reveals the send, cancel and play controls.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

/* Counts down 20 seconds, ticking once per second. */
public final class SoundButtonCountdown extends CountDownTimer {
    public final MessageFragment host;

    public SoundButtonCountdown(MessageFragment host) {
        super(20000,1000);
        this.host = host;
    }

    @Override
    public final void onTick(long leftTimeInMilliseconds) {
        host.playSeconds++;
        // This check holds on every tick, since the time left never exceeds the starting 20000 ms.
        if(leftTimeInMilliseconds <= 20000L){
            host.recordSeconds++;
            MessageFragment.showRecordSeconds(host);
            final MessageViewBinding viewBinding = host.viewBinding;
            // Counters still change when the binding is null; only the view updates are skipped.
            if(viewBinding != null){
                viewBinding.pbMessageRecord.setProgress(host.recordSeconds);
            }
        }
    }
    @Override
    public final void onFinish() {
        host.stopRecording2();
        final MessageViewBinding viewBinding = host.viewBinding;
        if(viewBinding != null){
            viewBinding.ivMessageRecordProcess.setImageDrawable(ContextCompat.getDrawable(viewBinding.root.getContext(), R.drawable.sound_button_send));
            viewBinding.ivMessageRecordCancel.setVisibility(View.VISIBLE);
            viewBinding.ivMessageRecordPlay.setVisibility(View.VISIBLE);
        }
        // Only recordSeconds is reset, so the next countdown's progress starts from zero while
        // playSeconds keeps growing.
        host.recordSeconds = 0;
    }
}
