/*
 * Adapts the platform's ValueAnimator duration scale callback to AnimationHandler's listener. Each
 * new scale factor is passed, together with the stored delegate, to a static method on
 * DurationScaleChangeListener33.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 delegate;

    public DurationScaleListener(AnimationHandler.DurationScaleChangeListener33 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override  // android.animation.ValueAnimator$DurationScaleChangeListener
    public final void onChanged(float f) {
        AnimationHandler.DurationScaleChangeListener33.a(this.delegate, f);
    }
}
