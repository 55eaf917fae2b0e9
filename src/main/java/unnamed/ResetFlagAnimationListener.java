package unnamed;

import android.view.animation.Animation;

public final class ResetFlagAnimationListener implements Animation.AnimationListener {

    public final DashboardTabFragment owner;

    public ResetFlagAnimationListener(DashboardTabFragment owner1) {
        this.owner = owner1;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation1) {
        // The map fragment's overlay flag is cleared only when the animation ends. Start and
        // repeat leave it unchanged.
        owner.mapFragment.overlayActive = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
