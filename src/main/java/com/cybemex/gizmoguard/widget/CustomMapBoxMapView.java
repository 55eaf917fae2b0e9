/*
 * Extends the map view with a full-size solid overlay in gizmoWhite that covers the map until
 * fadeOutOverlay removes it. The overlay is created in the constructor and starts visible.
 * fadeOutOverlay animates it to transparent over 750 ms and then sets it GONE. showOverlay brings
 * it back at once.
 */
package com.cybemex.gizmoguard.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

import com.pelvatix.location.maps.MapView;

public class CustomMapBoxMapView extends MapView {
    public View overlay;

    public CustomMapBoxMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMapBoxMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Both shorter constructors end in the four-argument one.
        this(context, attrs, defStyleAttr, null);
    }

    public CustomMapBoxMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, String accessKey) {
        super(context, attrs, defStyleAttr);
        overlay = new View(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(lp);
        overlay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gizmoWhite));
        // The overlay is added after the base constructor has run, as a child of the map view
        // filling it in both directions.
        addView(overlay);
    }

    public static View getOverlay(CustomMapBoxMapView view) {
        return view.overlay;
    }

    @Override
    public boolean performClick() {
        // Returns true whatever the base click handling reports.
        super.performClick();
        return true;
    }

    public void fadeOutOverlay() {
        overlay.animate().alpha(0.0f).setDuration(750).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the fade ends, GONE takes the overlay out of layout and touch handling.
                getOverlay(CustomMapBoxMapView.this).setVisibility(GONE);
            }
        });
    }

    public void showOverlay() {
        // Alpha must be reset to 1 because the fade leaves it at 0; setting only the visibility
        // would keep the overlay invisible.
        overlay.setAlpha(1.0f);
        overlay.setVisibility(VISIBLE);
    }
}
