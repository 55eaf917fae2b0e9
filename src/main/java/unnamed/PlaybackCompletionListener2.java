package unnamed;

import android.media.MediaPlayer;

/**
 * Forwards MediaPlayer completion to the owning fragment; the player argument is not used.
 */
public final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {

   public final MediaGalleryCarouselFragment owner;


   public PlaybackCompletionListener2 (MediaGalleryCarouselFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCompletion (MediaPlayer mediaPlayer) {
      owner.onPlaybackCompleted ();
   }
}
