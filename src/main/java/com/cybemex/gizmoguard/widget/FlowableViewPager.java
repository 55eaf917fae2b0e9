/*
 * A ViewPager that the user cannot swipe or key through, so pages change only through code.
 * navigateTo can record the current page on a stack, goBack pops it, and clearHistory empties it.
 * A reflected scroller fixes every animated page change at 350 ms.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.Stack;

import unnamed.GroupFlowStep;
import unnamed.Logger2;

public class FlowableViewPager extends ViewPager {

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent key) {
        return false;
    }

    public static final class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        private static final int DURATION = 350;

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration passed in is ignored.
            super.startScroll(startX, startY, dx, dy, DURATION);
        }
    }

    public FlowableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            // Swaps the private scroller field; on any failure the error is logged and the default
            // scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new FixedDurationScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
            Logger2.i(e, "setMyScroller:");
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves swipes unhandled.
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public final Stack<Integer> pageHistory = new Stack<>();

    public final void clearHistory() {
        pageHistory.clear();
    }

    public final void goBack() {
        // An empty history makes going back a no-op.
        if (!pageHistory.isEmpty())
            setCurrentItem(pageHistory.pop(), true);
    }

    public final void navigateTo(int page, boolean hasPreviousPage, boolean animate) {

        if (hasPreviousPage) {
            int currentPage = getCurrentItem();
            pageHistory.push(currentPage);
        }
        setCurrentItem(page, animate);
    }

    public final void navigateToTab(GroupFlowStep step) {
        // The step's enum ordinal is used as the page index, so the enum order must match the
        // adapter's page order.
        navigateTo(step.ordinal(), true, true);
    }

}
