package unnamed;

import android.view.animation.Animation;

/**
 * Animation listener that does nothing on any animation event.
 */
public final class EmptyAnimationListener implements Animation.AnimationListener {

  @Override
  public final void onAnimationStart(Animation animation) {
    // No action
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // No action
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
    // No action
  }
}
