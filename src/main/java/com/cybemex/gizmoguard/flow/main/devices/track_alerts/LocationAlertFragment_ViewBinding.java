/*
 * Connects a LocationAlertFragment to two views in its layout: the close button and the warning
 * layer. A click on either one calls the fragment's onDismissWarningMessage. If a view is missing
 * from the layout, it gets no listener. unbind() clears both listeners and references, and must be
 * called only once.
 */
package com.cybemex.gizmoguard.flow.main.devices.track_alerts;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewClickListener;

public class LocationAlertFragment_ViewBinding implements Unbinder {
    public LocationAlertFragment target;
    public View closeButton;
    public View in;

    @UiThread
    public LocationAlertFragment_ViewBinding(final LocationAlertFragment target, View source) {
        this.target = target;
        // Each view is optional, so a missing id leaves its field null rather than failing;
        // unbind() checks for null before touching either field.
        View view = source.findViewById(R.id.closeButton);
        if (view != null) {
            this.closeButton = view;
            this.closeButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    target.onDismissWarningMessage();
                }
            });
        }
        View view2 = source.findViewById(R.id.warning_layer);
        if (view2 != null) {
            this.in = view2;
            this.in.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    target.onDismissWarningMessage();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A null target means unbind() already ran, so a second call falls through to the
        // exception.
        if (this.target != null) {
            this.target = null;
            if (this.closeButton != null) {
                this.closeButton.setOnClickListener(null);
                this.closeButton = null;
            }
            if (this.in != null) {
                this.in.setOnClickListener(null);
                this.in = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
