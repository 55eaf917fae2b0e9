package unnamed;

import android.media.AudioManager;

/**
 * AudioSwitch's own default focus listener: focus changes are ignored.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
    }
}
