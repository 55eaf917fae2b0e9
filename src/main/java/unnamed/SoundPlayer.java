/*
 * Lazily created shared player around one MediaPlayer, with a flag that tracks whether sound is
 * playing.
 */
package unnamed;

import android.media.MediaPlayer;

public final class SoundPlayer {
    public static SoundPlayer instance;

    public boolean isPlaying;
    public final MediaPlayer mediaPlayer;

    public SoundPlayer() {
        this.mediaPlayer = new MediaPlayer();
        isPlaying = false;
    }

    public static SoundPlayer getInstance() {
        if (instance == null)
            instance = new SoundPlayer();
        return instance;
    }

    /**
     * Clears the flag first, and stops the MediaPlayer only when it reports that it is playing.
     */
    public final void stop() {
        isPlaying = false;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

}
