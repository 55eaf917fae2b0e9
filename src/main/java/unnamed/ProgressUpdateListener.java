package unnamed;

import android.animation.ValueAnimator;

/**
 * Each frame of the carousel's playback countdown shows the seconds left on the video's label.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MediaGalleryCarouselFragment owner;

    public ProgressUpdateListener(MediaGalleryCarouselFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        owner.showTime((Integer) animator.getAnimatedValue());
    }
}
