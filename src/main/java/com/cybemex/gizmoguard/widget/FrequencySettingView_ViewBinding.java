/*
 * Binds a FrequencySettingView. The constructor finds the sub-text label and the seek bar by id in
 * source, and collects three text views into the textViews array, all through ViewFinder. unbind
 * clears those three fields. As in the other bindings, target is dropped on unbind, so a second
 * call throws IllegalStateException.
 */
package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class FrequencySettingView_ViewBinding implements Unbinder {
    public FrequencySettingView target;

    @UiThread
    public FrequencySettingView_ViewBinding(FrequencySettingView target, View source) {
        this.target = target;

        target.subTextTextView = ViewFinder.findRequiredViewAsType(source, R.id.seek_bar_sub_text, "field 'subTextTextView'", TextView.class);
        target.seekBar = ViewFinder.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        // All three lookups share the description field 'textViews'. They are passed through
        // ViewFinder.filterNulls and stored as one array in the order text1, text2, text3.
        target.textViews = ViewFinder.filterNulls(new TextView[]{
            ViewFinder.findRequiredViewAsType(source, R.id.text1, "field 'textViews'", TextView.class),
            ViewFinder.findRequiredViewAsType(source, butterknife.R.id.text2, "field 'textViews'", TextView.class),
            ViewFinder.findRequiredViewAsType(source, R.id.text3, "field 'textViews'", TextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        FrequencySettingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.subTextTextView = null;
        target.seekBar = null;
        target.textViews = null;
    }
}
