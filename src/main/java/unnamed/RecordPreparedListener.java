/*
 * Once the video is prepared, sets the record screen's end-time label and the progress bar maximum
 * to the clip length in whole seconds, capped at 20.
 */
package unnamed;

import android.media.MediaPlayer;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

public final class RecordPreparedListener implements MediaPlayer.OnPreparedListener {

    public final RecordActivity activity;

    public RecordPreparedListener(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        String prefix;
        RecordActivity recordActivity = this.activity;
        // Milliseconds are divided by 1000 and one is added. 4500 ms gives 5, and an exact 3000 ms
        // gives 4.
        int duration = (recordActivity.binding.videoView.getDuration() / 1000) + 1;
        // Below 10 the prefix carries an extra zero. Above 20 the value is capped, so a 25-second
        // clip shows 20 and the bar's maximum is 20.
        if (duration < 10) {
            prefix = "00:0";
        } else {
            if (duration > 20) {
                duration = 20;
            }
            prefix = "00:";
        }
        String format = IntFormatter.format(duration, prefix);
        recordActivity.binding.tvMessageRecordEnd.setText(format);
        recordActivity.binding.recordProgressBar.setMax(duration);
    }
}
