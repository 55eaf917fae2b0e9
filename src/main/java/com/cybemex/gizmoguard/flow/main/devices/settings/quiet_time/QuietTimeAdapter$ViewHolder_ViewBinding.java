/*
 * Connects the time label, the days label and the enable toggle of one quiet-time row to
 * QuietTimeAdapter.ViewHolder's fields by id. unbind releases them. Once unbind has cleared the
 * holder reference, a second call throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.quiet_time;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class QuietTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public QuietTimeAdapter.ViewHolder holder;

    @UiThread
    public QuietTimeAdapter$ViewHolder_ViewBinding(QuietTimeAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.timeTv = ViewFinder.findRequiredViewAsType(source, R.id.quiet_time_tv, "field 'timeTv'", TextView.class);
        holder.daysTv = ViewFinder.findRequiredViewAsType(source, R.id.quiet_days_tv, "field 'daysTv'", TextView.class);
        holder.enabledSwitch = ViewFinder.findRequiredViewAsType(source, R.id.mute_switch, "field 'enabledSwitch'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuietTimeAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first marks the binding as released before the individual views are
        // dropped.
        this.holder = null;

        holder.timeTv = null;
        holder.daysTv = null;
        holder.enabledSwitch = null;
    }
}
