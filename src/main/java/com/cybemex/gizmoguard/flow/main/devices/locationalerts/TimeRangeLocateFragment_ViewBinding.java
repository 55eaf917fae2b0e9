/*
 * Hooks the save view of TimeRangeLocateFragment to its onSave handler through a debounced
 * listener and detaches it on unbind; a second unbind throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.devices.locationalerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class TimeRangeLocateFragment_ViewBinding implements Unbinder {
    public TimeRangeLocateFragment target;
    public View saveView;

    @UiThread
    public TimeRangeLocateFragment_ViewBinding(final TimeRangeLocateFragment fragment, View source) {
        this.target = fragment;
        // Required lookup, so the layout must contain the save id.
        View save = ViewFinder.findRequiredView(source, R.id.save, "method 'onSave'");
        this.saveView = save;
        save.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: once it is cleared, another call reaches the throw
        // below.
        if (this.target != null) {
            this.target = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
