/*
 * AudioManager focus callback that holds no state and reacts to no focus change.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes are ignored.
    }
}
