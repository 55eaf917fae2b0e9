package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;

/**
 * Hides the expanded layout only once the animation ends, so it stays visible while the animation
 * plays. GONE also gives up its layout space.
 */
public final class AnimationHideListener implements Animation.AnimationListener {

    public final KidHeaderBarFragment fragment;

    public AnimationHideListener(KidHeaderBarFragment kidHeaderBarFragment) {
        this.fragment = kidHeaderBarFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.fragment.binding.headerContainer.setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
