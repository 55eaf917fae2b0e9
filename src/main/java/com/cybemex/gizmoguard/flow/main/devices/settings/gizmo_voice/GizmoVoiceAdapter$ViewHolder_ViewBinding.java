/*
 * Fills GizmoVoiceAdapter.ViewHolder's radio button, label and row-container fields from one
 * inflated voice row, locating each by its id. unbind nulls all three again. The holder reference
 * doubles as a "still bound" flag, so calling unbind a second time throws IllegalStateException
 * instead of clearing again.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.gizmo_voice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class GizmoVoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GizmoVoiceAdapter.ViewHolder holder;

    @UiThread
    public GizmoVoiceAdapter$ViewHolder_ViewBinding(GizmoVoiceAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.rbGizmoVoice = ViewFinder.findRequiredViewAsType(source, R.id.rbGizmoVoiceLine, "field 'rbGizmoVoice'", RadioButton.class);
        holder.tvGizmoVoice = ViewFinder.findRequiredViewAsType(source, R.id.tvGizmoVoiceLine, "field 'tvGizmoVoice'", TextView.class);
        holder.rlGizmoVoice = ViewFinder.findRequiredView(source, R.id.rlGizmoVoiceLine, "field 'rlGizmoVoice'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GizmoVoiceAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder first is what makes any later unbind call hit the exception above.
        this.holder = null;

        holder.rbGizmoVoice = null;
        holder.tvGizmoVoice = null;
        holder.rlGizmoVoice = null;
    }
}
