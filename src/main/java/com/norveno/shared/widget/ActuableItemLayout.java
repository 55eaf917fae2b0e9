/*
 * Horizontal row that reveals an actuator view beside its main content by sliding. onFinishInflate
 * takes child 0 as backLayer and child 1 as itemLayer. When there is only one child, it inflates
 * actuatorLayoutRes or builds an "Action" placeholder. It then settles actuatorWidth and prebuilds
 * 300 ms animators for the slide mode. animateReveal plays them: PUSH_SLIDE animates the whole
 * view's scrollX between 0 and actuatorWidth, while OVER_SLIDE animates itemLayer's left margin
 * toward -actuatorWidth and records the result in revealed. onMeasure gives a zero-sized itemLayer
 * a square size from backLayer's height, and nothing animates until inflation has set itemLayer.
 */
package com.norveno.shared.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import unnamed.AttrRes;
import unnamed.Logger2;

public class ActuableItemLayout extends LinearLayout
{

    /**
     * Layout inflated as itemLayer when the XML holds only one child; -1 means none, so a
     * placeholder is built instead.
     */
    @ViewDebug.ExportedProperty(category = "drawing")
    public
    @LayoutRes
    int        actuatorLayoutRes = -1;
    /**
     * Slide distance in pixels; 0 means unset, and later steps fall back to itemLayer's minimum
     * width, then to backLayer's measured height.
     */
    public    float      actuatorWidth;
    public    ViewGroup        itemLayer;
    public    ViewGroup        backLayer;
    /**
     * Initial reveal state from XML; in OVER_SLIDE it is then kept by the animators' end
     * listeners, while PUSH_SLIDE reads its state from scrollX instead.
     */
    public    boolean          revealed;
    public    SlideMode        slideMode;

    public    ValueAnimator    overSlideInAnimator;
    public    ValueAnimator    overSlideOutAnimator;
    public    AnimatorSet pushForwardAnimator;
    public    AnimatorSet pushBackAnimator;

    public enum SlideMode
    {
        PUSH_SLIDE,
        OVER_SLIDE;
    }

    /**
     * Constructs a new {@link ActuableItemLayout}.
     * When attributes are given, the slide mode defaults to {@link SlideMode#PUSH_SLIDE}.
     */
    public ActuableItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {
                    // Ids to all our attrs.
                    AttrRes.actuatorLayout,   // 0
                    AttrRes.actuatorMode,     // 1
                    AttrRes.actuatorRevealed, // 2
                    AttrRes.actuatorWidth});  // 3

            try {
                this.actuatorLayoutRes = typedArray.getResourceId (0, -1);
                // Mode index 0 gives PUSH_SLIDE and 1 gives OVER_SLIDE; any other stored value
                // throws ArrayIndexOutOfBoundsException.
                this.slideMode         = SlideMode.values()     [typedArray.getInt        (1, 0)];
                this.revealed          = typedArray.getBoolean  (2, false);
                // A missing width reads as 0, so the zero-width fallbacks later apply.
                this.actuatorWidth     = typedArray.getDimension(3, 0f);
            }
            finally {
                // Make sure TypedArray is always recycled.
                typedArray.recycle();
            }
        }
    }

    /**
     * Slides the actuator in (visible true) or out, and does nothing when it is already in the
     * requested state or when inflation left no itemLayer.
     */
    public final void animateReveal(boolean visible) {
        // We only want to animate when the original layout is attached. This also serves as a flag
        // to see whether the actuator layout has been attached.
        if (itemLayer == null)
            return;

        switch(slideMode)
        {
            case OVER_SLIDE:
                // OVER_SLIDE state comes from revealed, which only flips in onAnimationEnd, so a
                // call made while an animation is running still sees the old state.
                if (visible == revealed)
                    return;

                // The item layer stops taking input before it hides; when showing, it is enabled
                // right after start() returns, not when the animation ends.
                if (!visible)
                    itemLayer.setEnabled(false);
                if (visible)
                    overSlideInAnimator.start();
                else
                    overSlideOutAnimator.start();
                if (visible)
                    itemLayer.setEnabled(true);

                break;
            case PUSH_SLIDE:
            default:
                // This is how we found out that whether the actuator layout is visible at the left.
                // If it's visible, current 'x' scroll offset will be left-most ( == 0).  Otherwise
                // it'll have been already scrolled to the actual size of the actuator layout.
                boolean hidden = getScrollX() == 0;

                // Any nonzero scroll counts as revealed, since pushForwardAnimator scrolls to
                // actuatorWidth; for example, with a width of 120 and scrollX at 120, visible=true
                // returns early.
                if (visible == !hidden)
                    return;

                if (!visible)
                    itemLayer.setEnabled(false);
                if (visible)
                    pushForwardAnimator.start();
                else
                    pushBackAnimator.start();
                if (visible)
                    itemLayer.setEnabled(true);

                break;
        }
    }

    public float get_actuatorWidth() {
        return actuatorWidth;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onFinishInflate() {
        super.onFinishInflate();

        // With zero children, itemLayer and backLayer stay null, so onMeasure, reveal calls and
        // setOnActuatorListener do nothing.
        final int count = getChildCount();

        // More than two children is rejected: the layers stay unset, and the layout editor preview
        // shows the warning text in place of the children.
        if (count > 2)
        {
            Logger2.warn("Only a maximum 2 child layers is allowed!");
            Logger2.warn("First is the item layer, second is the back layer.");

            if (isInEditMode()) {
                removeAllViews();
                TextView textView = new TextView(getContext());
                textView.setText(
                        "Only a maximum 2 child layers is allowed!" + "\n" +
                                "First is the item layer, second is the back layer.");
                addView(textView);
            }

            return;
        }
        else if (count > 0)
        {
            this.backLayer = (ViewGroup) getChildAt(0);

            if (count == 1) {
                if (actuatorLayoutRes != -1) {
                    final LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Inflating with attach set to true appends the actuator layout after the
                    // single child, so it becomes child 1.
                    inflater.inflate(actuatorLayoutRes, this, true);
                    itemLayer = (ViewGroup) getChildAt(1);
                }
                else {
                    // Without an actuator layout, a placeholder "Action" label is built, square at
                    // actuatorWidth pixels.
                    itemLayer = new LinearLayout(getContext());

                    TextView textView = new TextView(getContext());
                    textView.setText("Action");

                    if (actuatorWidth == 0)
                        actuatorWidth = backLayer.getMeasuredHeight();

                    textView.setWidth((int) actuatorWidth);
                    textView.setHeight((int) actuatorWidth);
                    itemLayer.addView(textView);

                    addView(itemLayer);
                }
            }
            else {
                itemLayer = (ViewGroup) getChildAt(1);
            }

            // Fallback order for an unset width: the XML value, then itemLayer's minimum width,
            // then backLayer's measured height; a value still 0 here is filled in later by
            // onMeasure.
            if (actuatorWidth == 0)
                actuatorWidth = itemLayer.getMinimumWidth();
            if (actuatorWidth == 0)
                actuatorWidth = backLayer.getMeasuredHeight();

            itemLayer.setVisibility(VISIBLE);

            // Animators are built once here and fix their targets from the current actuatorWidth
            // and margin; later changes to either do not retarget them.
            if (slideMode == SlideMode.OVER_SLIDE)
            {
                // params is the item layer's own layout params object, shared by both update
                // listeners, so each frame writes the margin straight into it. With a starting
                // margin of 0 and a width of 120, sliding in runs from 0 to -120 and sliding out
                // from -120 to 0.
                final LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) itemLayer.getLayoutParams();

                // Sliding in.
                overSlideInAnimator = ValueAnimator.ofInt(
                        params.leftMargin, (int) (actuatorWidth * -1));
                overSlideInAnimator.addUpdateListener(animation -> {
                    // The item layer's left margin follows the animated value, frame by frame.
                    params.leftMargin = (int) animation.getAnimatedValue();
                    itemLayer.setLayoutParams(params);
                });
                overSlideInAnimator.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        revealed = true;
                    }
                });
                overSlideInAnimator.setDuration(300);

                // Sliding back out.
                overSlideOutAnimator = ValueAnimator.ofInt(
                        (int) (actuatorWidth * -1), params.leftMargin);
                overSlideOutAnimator.addUpdateListener(animation -> {
                    // The item layer's left margin follows the animated value, frame by frame.
                    params.leftMargin = (int) animation.getAnimatedValue();
                    itemLayer.setLayoutParams(params);
                });
                overSlideOutAnimator.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        revealed = false;
                    }
                });
                overSlideOutAnimator.setDuration(300);
            }
            else {
                pushForwardAnimator = new AnimatorSet();
                // ObjectAnimator drives setScrollX on this view through the property name
                // "scrollX", shifting the whole row, actuator included, left by actuatorWidth.
                final ObjectAnimator outAnim = ObjectAnimator.ofInt(this, "scrollX", (int) actuatorWidth);
                outAnim.setDuration(300);
                pushForwardAnimator.play(outAnim);

                pushBackAnimator = new AnimatorSet();
                final ObjectAnimator inAnim = ObjectAnimator.ofInt(this, "scrollX", 0);
                inAnim.setDuration(300);
                pushBackAnimator.play(inAnim);
            }

            // Applies the XML revealed state without animating: PUSH_SLIDE starts scrolled to
            // actuatorWidth, and OVER_SLIDE sets the matching negative margin with scroll left at
            // 0.
            if (slideMode == SlideMode.PUSH_SLIDE) {
                setScrollX(revealed ? (int) actuatorWidth : 0);
            }
            else {
                setScrollX(0);

                final LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) itemLayer.getLayoutParams();
                // This runs after the over-slide animators captured the margin, so their endpoints
                // use the margin from the layout XML, not this one.
                params.leftMargin = (int) (revealed ? actuatorWidth * -1 : 0);

                itemLayer.requestLayout();
            }
        }
    }

    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (itemLayer == null)
            return;

        // A zero-sized item layer gets a square size from backLayer's current height for any
        // dimension given as 0, MATCH_PARENT or WRAP_CONTENT (all at or below 0). For example, a
        // 72-pixel back layer with a wrap_content width makes a 72 by 72 actuator.
        if (itemLayer.getMeasuredHeight() == 0 || itemLayer.getMeasuredWidth() == 0)
        {
            ViewGroup.LayoutParams params = itemLayer.getLayoutParams();
            if (params.height <= 0) params.height = backLayer.getHeight();
            if (params.width  <= 0) params.width  = backLayer.getHeight();
            itemLayer.setLayoutParams(params);
        }

        // Last fallback for the width, now that backLayer has a measured height; the animators
        // already built keep their earlier targets.
        if (actuatorWidth == 0)
            actuatorWidth = backLayer.getMeasuredHeight();
    }

    /**
     * Takes effect only once onFinishInflate has set itemLayer; an earlier call is dropped.
     */
    public void setOnActuatorListener(@Nullable View.OnClickListener listener) {
        if (this.itemLayer != null)
            this.itemLayer.setOnClickListener(listener);
    }
}
