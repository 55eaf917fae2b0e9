package unnamed;

import android.media.AudioManager;

import com.twilio.audioswitch.AudioSwitch;

/**
 * Passes every focus-change code unchanged to AudioSwitch.a.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        AudioSwitch.a(i);
    }
}
