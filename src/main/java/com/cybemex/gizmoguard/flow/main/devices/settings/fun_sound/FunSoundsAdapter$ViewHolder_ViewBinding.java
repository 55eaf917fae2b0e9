/*
 * Puts the three views of one fun-sound row, a radio button, a label and the clickable row
 * container, into the matching public fields of FunSoundsAdapter.ViewHolder by looking up their
 * ids in the row view. unbind sets those fields back to null. It can succeed only once per
 * binding: a second call finds the holder reference already cleared and throws
 * IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.fun_sound;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class FunSoundsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FunSoundsAdapter.ViewHolder holder;

    @UiThread
    public FunSoundsAdapter$ViewHolder_ViewBinding(FunSoundsAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.rbFunSound = ViewFinder.findRequiredViewAsType(source, R.id.rbFunSoundLine, "field 'rbFunSound'", RadioButton.class);
        holder.tvFunSound = ViewFinder.findRequiredViewAsType(source, R.id.tvFunSoundLine, "field 'tvFunSound'", TextView.class);
        holder.rlFunSound = ViewFinder.findRequiredView(source, R.id.rlFunSoundLine, "field 'rlFunSound'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FunSoundsAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the view fields, so a repeated unbind stops at the null
        // check above.
        this.holder = null;

        holder.rbFunSound = null;
        holder.tvFunSound = null;
        holder.rlFunSound = null;
    }
}
