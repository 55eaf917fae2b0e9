/*
 * Draws a battery gauge from layered drawables: a back frame, a thumb fill clipped to the charged
 * part of an inner track, and two copies of a flash icon split at the fill edge. The setters store
 * active, charging or a clamped percent, call updateState and invalidate. updateState picks a
 * ProgressState from active and the percent. onDraw turns that state's state set into colours
 * through the three tint lists. onMeasure sizes the view from the frame's intrinsic size and sets
 * every drawable's bounds and trackBounds. onDraw depends on that: until the first measure
 * trackBounds is empty and no fill is visible.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.cybemex.gizmopal.R;

import unnamed.ThemeAttrs;

public class BatteryProgress extends AppCompatImageView {
    public boolean active;
    public boolean charging;
    /**
     * The setters keep this in 0..100; the field itself is public and unchecked.
     */
    public int progressPercent;
    /**
     * Derived only from active and progressPercent by updateState; charging does not affect it.
     */
    public ProgressState state;

    public Drawable backDrawable;
    public Drawable thumbDrawable;
    public Drawable flashDrawable;
    public Drawable flashOverlayDrawable;
    /**
     * Inner track in view pixels, set in onMeasure; onDraw scales the fill across its width.
     */
    public final RectF trackBounds = new RectF();
    /**
     * fillBounds and emptyBounds split trackBounds at the fill edge; they are reset in place on
     * each draw.
     */
    public final RectF fillBounds = new RectF();
    public final RectF emptyBounds = new RectF();

    /**
     * Tints resolved from the view's attributes; onDraw applies each one only when it is stateful.
     */
    public ColorStateList frameTint;
    public ColorStateList thumbTint;
    public ColorStateList flashTint;

    /**
     * Starts active, not charging, at 50%; the state is set directly, and 50 is above 20, so
     * Active agrees with what updateState would choose.
     */
    public BatteryProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.active = true;
        this.charging = false;
        this.progressPercent = 50;
        this.state = ProgressState.Active;

        // Indices follow the order of ThemeAttrs.primaryAttrs: 1 is the frame, 2 the thumb, 0 the
        // flash. Any tint left null is never applied in onDraw.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, ThemeAttrs.primaryAttrs);
        this.frameTint = ta.getColorStateList(1);
        this.thumbTint = ta.getColorStateList(2);
        this.flashTint = ta.getColorStateList(0);
        ta.recycle();

        // In the layout preview the attribute tints are replaced by fixed colour resources.
        if ( isInEditMode() ) {
            this.frameTint = AppCompatResources.getColorStateList(getContext(), R.color.battery_progress_frame);
            this.thumbTint = AppCompatResources.getColorStateList(getContext(), R.color.battery_progress_thumb);
            this.flashTint = AppCompatResources.getColorStateList(getContext(), R.color.battery_progress_flash);
        }

        // back frame image
        this.backDrawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_progress_back);
        // Wrapping and mutating gives this view its own drawable state, so setTint here does not
        // recolour other users of the same resource.
        this.backDrawable = DrawableCompat.wrap(this.backDrawable).mutate();
        this.backDrawable.invalidateSelf();
        // Intrinsic bounds hold only until onMeasure stretches the drawable to the view.
        this.backDrawable.setBounds(0, 0, this.backDrawable.getIntrinsicWidth(), this.backDrawable.getIntrinsicHeight());

        // thumb image
        //   - vector version
        this.thumbDrawable = VectorDrawableCompat.create(getResources(), R.drawable.battery_progress_thumb, getContext().getTheme());
        this.thumbDrawable = DrawableCompat.wrap(this.thumbDrawable).mutate();
        this.thumbDrawable.invalidateSelf();
        this.thumbDrawable.setBounds(0, 0, this.thumbDrawable.getIntrinsicWidth(), this.thumbDrawable.getIntrinsicHeight());

        // flash cursor image
        this.flashDrawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_progress_flash);
        this.flashDrawable = DrawableCompat.wrap(flashDrawable).mutate();
        this.flashDrawable.invalidateSelf();
        this.flashDrawable.setBounds(0, 0, this.flashDrawable.getIntrinsicWidth(), this.flashDrawable.getIntrinsicHeight());

        // tinted flash cursor image overlay
        this.flashOverlayDrawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_progress_flash);
        this.flashOverlayDrawable = DrawableCompat.wrap(flashOverlayDrawable).mutate();
        this.flashOverlayDrawable.invalidateSelf();
    }

    @NonNull
    public String getProgressPercentLabel() {
        // Formats the integer percent into the battery_percentage string resource.
        return getContext().getString(R.string.battery_percentage, progressPercent);
    }

    /**
     * The low threshold is inclusive at 20: active at 21% gives Active, and active at 20% gives
     * ActiveFirst, which adds state_first to the state set.
     */
    public final void updateState() {
        if ( this.active ) {
            if ( this.progressPercent > 20 ) {
                this.state = ProgressState.Active;
            } else {
                this.state = ProgressState.ActiveFirst;
            }
        } else {
            if ( this.progressPercent > 20 ) {
                this.state = ProgressState.Passive;
            } else {
                this.state = ProgressState.PassiveFirst;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if ( getVisibility()==VISIBLE ) {
            int[] states = state.getState();

            // A copy of the state set with state_empty prepended, for example {state_empty,
            // state_enabled} for Active; the shared enum array itself is left unchanged.
            int[] emptyStates = new int[states.length+1];
            emptyStates[0] = android.R.attr.state_empty;
            System.arraycopy(states, 0, emptyStates, 1, states.length);

            // update tint
            if ( frameTint!=null && frameTint.isStateful() ) {
                int color = frameTint.getColorForState(states, frameTint.getDefaultColor());
                backDrawable.setTint(color);
            }
            if ( thumbTint!=null && thumbTint.isStateful() ) {
                int color = thumbTint.getColorForState(states, thumbTint.getDefaultColor());
                thumbDrawable.setTint(color);
            }
            if ( flashTint!=null && flashTint.isStateful() ) {
                int flashOverlayColor = flashTint.getColorForState(states, flashTint.getDefaultColor());
                flashOverlayDrawable.setTint(flashOverlayColor);
                // The flash over the empty track is resolved with state_empty added, so a selector
                // can give it a different colour from the overlay over the fill.
                int flashColor = flashTint.getColorForState(emptyStates, flashTint.getDefaultColor());
                flashDrawable.setTint(flashColor);
            } else if ( isInEditMode() ) {
                int bgColor = Color.parseColor("#000000");
                flashDrawable.setTint(bgColor);
                int fgColor = Color.parseColor("#FFFFFF");
                flashOverlayDrawable.setTint(fgColor);
            }

            // draw the progress frame
            backDrawable.draw(canvas);

            // draw the progress filled drawable
            float fillRight = progressPercent / 100.f * trackBounds.width() + trackBounds.left;
            // Any non-zero percent shows at least 1 px of fill, even when the share rounds below a
            // pixel.
            if ( progressPercent>0 ) {
                fillRight = Math.max(trackBounds.left+1, fillRight);
            }
            // Below 100% at least 1 px stays empty, so 99% never looks full.
            if ( progressPercent<100 ) {
                fillRight = Math.min(fillRight, trackBounds.right-1);
            }
            fillBounds.set(trackBounds.left, trackBounds.top, fillRight, trackBounds.bottom);
            emptyBounds.set(fillRight, trackBounds.top, trackBounds.right, trackBounds.bottom);

            // draw the trackBounds
            if ( progressPercent<100) {
                if ( progressPercent>0 ) {
                    canvas.save();
                    canvas.clipRect(fillBounds);
                    thumbDrawable.draw(canvas);
                    canvas.restore();
                }
            } else {
                thumbDrawable.draw(canvas);
            }

            // draw the charging flash cursor on demand
            if ( (state==ProgressState.Active || state==ProgressState.ActiveFirst) && charging || isInEditMode() ) {
                // When the gauge is not full, the overlay is clipped to the fill and the plain
                // flash to the empty part, so the two meet at the fill edge.
                if ( progressPercent>=100 ) {
                    flashOverlayDrawable.draw(canvas);
                } else {
                    canvas.save();
                    canvas.clipRect(fillBounds);
                    flashOverlayDrawable.draw(canvas);
                    canvas.restore();

                    canvas.save();
                    canvas.clipRect(emptyBounds);
                    flashDrawable.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If a drawable failed to load, the dimensions from super are kept and no bounds are
        // computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if ( this.backDrawable==null || this.thumbDrawable==null || this.flashDrawable==null ) {
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth = backDrawable.getIntrinsicWidth();
        int desiredHeight = backDrawable.getIntrinsicHeight();
        int desiredSize = desiredHeight;

        int width;
        int height;

        // try to adjust view size if the width or height can be expanded
        if ( widthMode == MeasureSpec.EXACTLY ) {
            width = widthSize;
        } else if ( widthMode == MeasureSpec.AT_MOST ) {
            width = Math.min(desiredWidth, widthSize);
        } else {
            width = desiredWidth;
        }

        if ( heightMode == MeasureSpec.EXACTLY ) {
            height = heightSize;
        } else if ( heightMode == MeasureSpec.AT_MOST ) {
            // With an exact width and a capped height, the frame's aspect ratio is kept: an
            // intrinsic 100x50 frame at an exact width of 300 gives ratio 3 and a desired height
            // of 150, which heightSize then caps.
            if ( widthMode == MeasureSpec.EXACTLY ) {
                float ratio = 1.f * width / desiredWidth;
                desiredSize = (int) (ratio * desiredHeight);
            }
            height = Math.min(desiredSize, heightSize);
        } else {
            height = desiredSize;
        }

        // store measured dimensions
        setMeasuredDimension(width, height);

        // re-compute bounds for drawables
        this.backDrawable.setBounds(0, 0, width, height);
        this.thumbDrawable.setBounds(0, 0, width, height);
        this.flashDrawable.setBounds(0, 0, width, height);
        this.flashOverlayDrawable.setBounds(0, 0, width, height);

        // compute internal progress track bounds based on the given bounds
        this.trackBounds.set(
                width  * 49.640f/449.f,
                height * 50.428f/251.f,
                width  * 398.696f/449.f,
                height * 200.924f/251.f);
    }

    public void setActive(boolean active) {
        this.active = active;
        this.updateState();
        invalidate();
    }

    /**
     * updateState does not read charging; onDraw does, so invalidate is what makes this change
     * show.
     */
    public void setCharging(boolean charging) {
        this.charging = charging;
        this.updateState();
        invalidate();
    }

    /**
     * Clamps to 0..100: 150 becomes 100 and -5 becomes 0.
     */
    public void setProgressPercent(int percent) {
        this.progressPercent = Math.max(0, Math.min(100, percent));
        this.updateState();
        invalidate();
    }

    /**
     * Takes a fraction from 0 to 1, clamps it and truncates after scaling: 0.456 gives 45.
     */
    public void setProgressPercent(float percent) {
        this.progressPercent = (int) (Math.max(0.f, Math.min(1.f, percent)) * 100);
        this.updateState();
        invalidate();
    }

    /**
     * Each constant carries the state set passed to the tint lists. The Passive sets hold the
     * negated enabled attribute instead of state_enabled, so a selector item that requires
     * state_enabled does not match them.
     */
    public enum ProgressState {
        Active(new int[] { android.R.attr.state_enabled }),
        Passive(new int[] { -android.R.attr.state_enabled }),
        ActiveFirst(new int[] { android.R.attr.state_enabled, android.R.attr.state_first }),
        PassiveFirst(new int[] { -android.R.attr.state_enabled, android.R.attr.state_first });

        final int[] stateSet;

        ProgressState(int[] stateSet) {
            this.stateSet = stateSet;
        }

        /**
         * Returns the enum's own array; callers must not modify it, which is why onDraw copies it
         * before adding state_empty.
         */
        public int[] getState() {
            return stateSet;
        }
    }
}
