/*
 * Forwards each ValueAnimator frame to one of two static handlers picked by the kind fixed at
 * construction: kind 0 goes to DeterminateDrawable.b, and every other kind goes to
 * MaterialMainContainerBackHelper.b, each with the target cast to that handler's type.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.progressindicator.DeterminateDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 :
                DeterminateDrawable.b((DeterminateDrawable) target, animator);
                break;
            default :
                // A target of the wrong type for its kind throws ClassCastException on the first
                // frame, not at construction.
                MaterialMainContainerBackHelper.b((ClippableRoundedCornerLayout) target, animator);
                break;
        }
    }
}
