/*
 * Countdown that ticks once a second for the given length in milliseconds. Each tick counts up
 * recordSeconds on the owning MessageFragment, shows it and moves the record progress bar. When
 * time runs out it stops the fragment's player and resets the counter to 0.
 */
package unnamed;

import android.os.CountDownTimer;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final MessageFragment owner;

    public ProgressCountDownTimer(MessageFragment messageFragment, long j) {
        super(j, 1000L);
        this.owner = messageFragment;
    }

    @Override
    public final void onFinish() {
        MessageFragment messageFragment = this.owner;
        messageFragment.stopPlayer();
        // The reset happens after stopPlayer, so the next recording starts counting from 0.
        messageFragment.recordSeconds = 0;
    }

    @Override
    public final void onTick(long j) {
        MessageFragment messageFragment = this.owner;
        // The counter is bumped before it is shown, so the first tick shows 1.
        messageFragment.recordSeconds++;
        MessageFragment.showRecordSeconds(messageFragment);
        MessageViewBinding messageViewBinding = messageFragment.viewBinding;
        // The progress bar is updated only while a view binding exists; the counter still advances
        // without one.
        if (messageViewBinding != null) {
            messageViewBinding.pbMessageRecord.setProgress(messageFragment.recordSeconds);
        }
    }
}
