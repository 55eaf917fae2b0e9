package unnamed;

import android.view.animation.Animation;

/**
 * End of the dashboard cards' collapse when the map expands: the map fragment's overlay flag is
 * set once the animation ends (ResetFlagAnimationListener clears it after the restore).
 */
public final class CardsAnimationListener implements Animation.AnimationListener {
    public final DashboardTabFragment owner;

    public CardsAnimationListener(DashboardTabFragment owner1) {
        this.owner = owner1;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation1) {
        owner.mapFragment.overlayActive = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
