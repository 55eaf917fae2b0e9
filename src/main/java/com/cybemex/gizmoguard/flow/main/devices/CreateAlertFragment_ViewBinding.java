/*
 * Binds CreateAlertFragment's views from the inflated layout and routes taps on two layouts to its
 * click handlers; unbind undoes both and throws if it is called a second time.
 */
package com.cybemex.gizmoguard.flow.main.devices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class CreateAlertFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind tests it to detect a repeated call.
     */
    public CreateAlertFragment target;
    /**
     * Both view fields are kept so unbind can detach the listeners attached here.
     */
    public View locationAlertLayoutView;
    public View timeBasedAlertLayoutView;

    @UiThread
    public CreateAlertFragment_ViewBinding(final CreateAlertFragment createAlertFragment, View source) {
        this.target = createAlertFragment;
        // The description names both the field and the handler this view serves, because the same
        // view is stored in the field and used as the tap target.
        View locationAlertLayout = ViewFinder.findRequiredView(source, R.id.addLocationAlertLayout, "field 'mLocationAlertLayout' and method 'onAddLocationAlertMpersClicked'");
        createAlertFragment.mLocationAlertLayout = locationAlertLayout;
        this.locationAlertLayoutView = locationAlertLayout;
        // DebouncedClickListener delivers taps through doClick, which forwards them to the
        // fragment's handler.
        locationAlertLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                createAlertFragment.onAddLocationAlertMpersClicked();
            }
        });
        createAlertFragment.mAlertNote = ViewFinder.findRequiredViewAsType(source, R.id.addAlertNote, "field 'mAlertNote'", TextView.class);
        createAlertFragment.mTimeAlertDesc = ViewFinder.findRequiredViewAsType(source, R.id.addTimeAlertDesc, "field 'mTimeAlertDesc'", TextView.class);
        createAlertFragment.addTimeBased = ViewFinder.findRequiredView(source, R.id.addTimeAlert, "field 'addTimeBased'");
        // Time-alert taps come from timeBasedAlertLayout. This is a different view from
        // addTimeAlert, which is only stored in addTimeBased and gets no listener.
        View timeBasedAlertLayout = ViewFinder.findRequiredView(source, R.id.timeBasedAlertLayout, "method 'onAddTimeAlertMpersClicked'");
        this.timeBasedAlertLayoutView = timeBasedAlertLayout;
        timeBasedAlertLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                createAlertFragment.onAddTimeAlertMpersClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateAlertFragment createAlertFragment = this.target;
        if (createAlertFragment != null) {
            // target is cleared before anything else, so any later call falls through to the
            // exception.
            this.target = null;
            createAlertFragment.mLocationAlertLayout = null;
            createAlertFragment.mAlertNote = null;
            createAlertFragment.mTimeAlertDesc = null;
            createAlertFragment.addTimeBased = null;
            this.locationAlertLayoutView.setOnClickListener(null);
            this.locationAlertLayoutView = null;
            this.timeBasedAlertLayoutView.setOnClickListener(null);
            this.timeBasedAlertLayoutView = null;
            return;
        }
        // Reached by a second unbind call, since target is null after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
