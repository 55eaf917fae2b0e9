/*
 * Passes the media player's playback-complete event to the owning carousel fragment's
 * onPlaybackCompleted; the MediaPlayer argument itself is not used.
 */
package unnamed;

import android.media.MediaPlayer;

public final class CarouselVideoCompletionListener implements MediaPlayer.OnCompletionListener {

   public final MediaGalleryCarouselFragment owner;


   public CarouselVideoCompletionListener (MediaGalleryCarouselFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCompletion (MediaPlayer mediaPlayer) {
      owner.onPlaybackCompleted ();
   }
}
