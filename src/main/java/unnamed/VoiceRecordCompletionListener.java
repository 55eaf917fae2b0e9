/*
 * When playback finishes, stops the player and resets the owner fragment's record play button to
 * the play icon, using the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

public final class VoiceRecordCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MessageFragment owner;
    public final Context context;

    public VoiceRecordCompletionListener(MessageFragment owner, Context context){
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // stop leaves the MediaPlayer stopped, so it must be prepared again before another start.
        mediaPlayer.stop();
        owner.viewBinding.ivMessageRecordPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_record));
    }
}
