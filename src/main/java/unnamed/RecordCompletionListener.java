/*
 * When playback ends, puts a RecordActivity back into its sending state. The progress layout is
 * hidden, the play, flip and capture buttons are shown with the send-picture icon, and the record
 * state and capture mode are set for sending. The pending playback runnable is removed, and the
 * video preview is prepared again.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmopal.R;

public final class RecordCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordActivity activity;
    public RecordCompletionListener(RecordActivity activity) {this.activity=activity;}
    @Override
    public final void onCompletion(MediaPlayer mp) {
        RecordActivity a = this.activity;
        a.binding.progressLayout.setVisibility((View.GONE));
        a.binding.playRecordButton.setVisibility(View.VISIBLE);
        a.binding.captureButton.setImageResource(R.drawable.ic_send_picture);
        a.recordState = RecordActivity.RecordState.SENDVIDEO;
        a.captureAction = RecordActivity.CaptureMode.SENDPICTURE;
        a.binding.flipButton.setVisibility(View.VISIBLE);
        // Removing the runnable stops it from running after playback has finished.
        a.playbackHandler.removeCallbacks((a.playbackRunnable));
        a.binding.captureButton.setVisibility(View.VISIBLE);
        a.prepareVideoPreview();
    }
}
