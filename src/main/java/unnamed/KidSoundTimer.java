/*
 * Countdown timer that, once per second, advances a MessageAdapter's progress bar and its "00:ss"
 * start-time label. When time runs out, it zeroes the adapter's progress and calls resetPlayback.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

public final class KidSoundTimer extends CountDownTimer {
    public final MessageAdapter owner;
    public final long durationMs;

    public KidSoundTimer(MessageAdapter owner, long totalTimeInMillis, long durationMs) {
        super(totalTimeInMillis, 1000); // Tick every 1 second
        this.owner = owner;
        this.durationMs = durationMs;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Logger2.debug("kid sound duration " + durationMs);
        ProgressBar progressBar = owner.kidProgressBar;
        // A tick does nothing while the adapter has no progress bar, or until the time remaining
        // drops below durationMs.
        if (progressBar != null && millisUntilFinished < durationMs) {
            owner.senderProgress = owner.senderProgress + 1;
            progressBar.setProgress(owner.senderProgress);
            // Pads to two digits: progress 7 gives "00:07" and 42 gives "00:42".
            String startTimeText = owner.senderProgress < 10 ? "0" + owner.senderProgress : String.valueOf(owner.senderProgress);
            startTimeText = MultiHelper.concat("00:", startTimeText);
            owner.senderStartTime.setText(startTimeText);
            owner.senderStartTime.setVisibility(View.VISIBLE);
            owner.senderEndTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onFinish() {
        // Progress is zeroed before resetPlayback runs.
        owner.senderProgress = 0;
        owner.resetPlayback();
    }
}
