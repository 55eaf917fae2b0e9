/*
 * Connects a QuietTimeTabFragment to its inflated layout. The constructor finds each required view
 * by id, casts it and stores it in the fragment's public fields, then attaches click listeners
 * that forward to onSave, onAboutSchoolMode, onQuietTimeFromClick and onQuietTimeToClick. The
 * clicked views are kept in this object's fields so unbind can detach those listeners and clear
 * both its references and the fragment's. unbind works once; a second call throws because target
 * is already null.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.quiet_time;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class QuietTimeTabFragment_ViewBinding implements Unbinder {
    public QuietTimeTabFragment target;

    public View saveView;
    public View quietTimeModeView;
    public View quietTimeFromView;
    public View quietTimeToView;

    @UiThread
    public QuietTimeTabFragment_ViewBinding(final QuietTimeTabFragment target, View source) {
        this.target = target;

        // Fields
        target._headerActionBar = ViewFinder.findRequiredViewAsType(
            source,
            R.id.headerBar,
            "field '_headerActionBar'",
            HeaderActionBar.class
        );
        target.layoutQuietTimeFromPicker = ViewFinder.findRequiredViewAsType(
            source,
            R.id.QuietTimeFromPicker,
            "field 'layoutQuietTimeFromPicker'",
            LinearLayout.class
        );
        target.QuietTimeFromValue = ViewFinder.findRequiredViewAsType(
            source,
            R.id.QuietTimeFromValue,
            "field 'QuietTimeFromValue'",
            TextView.class
        );
        target.layoutQuietTimeToPicker = ViewFinder.findRequiredViewAsType(
            source,
            R.id.QuietTimeToPicker,
            "field 'layoutQuietTimeToPicker'",
            LinearLayout.class
        );
        target.QuietTimeToValue = ViewFinder.findRequiredViewAsType(
            source,
            R.id.QuietTimeToValue,
            "field 'QuietTimeToValue'",
            TextView.class
        );
        // One lookup serves both the btnSave field and the save click, and the description names
        // both for the error message.
        View view = ViewFinder.findRequiredView(source, R.id.btQuietTimeEditSave, "field 'btnSave' and method 'onSave'");
        target.btnSave = ViewFinder.castView(
            view,
            R.id.btQuietTimeEditSave,
            "field 'btnSave'",
            EnhancedButton.class
        );

        // Methods
        saveView = view;
        // Each click goes through a DebouncedClickListener whose doClick calls the fragment
        // method.
        saveView.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) { target.onSave(); }
        });

        // The school-mode view is optional, so it uses a plain lookup and gets a listener only
        // when the layout has it.
        quietTimeModeView = source.findViewById(R.id.swQuietTimeMode);
        if (quietTimeModeView != null) {
            quietTimeModeView.setOnClickListener(new DebouncedClickListener() {
                @Override public void doClick(View v) { target.onAboutSchoolMode(); }
            });
        }

        quietTimeFromView = ViewFinder.findRequiredView(source, R.id.LayoutQuietTimeFrom, "method 'onQuietTimeFromClick'");
        quietTimeFromView.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) { target.onQuietTimeFromClick(); }
        });

        quietTimeToView = ViewFinder.findRequiredView(source, R.id.LayoutQuietTimeTo, "method 'onQuietTimeToClick'");
        quietTimeToView.setOnClickListener(new DebouncedClickListener() {
            @Override public void doClick(View v) { target.onQuietTimeToClick(); }
        });
    }

    @CallSuper @Override public void unbind() {
        QuietTimeTabFragment target = this.target;
        // target doubles as the bound marker, so clearing it first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields
        target._headerActionBar = null;
        target.layoutQuietTimeFromPicker = null;
        target.QuietTimeFromValue = null;
        target.layoutQuietTimeToPicker = null;
        target.QuietTimeToValue = null;
        target.btnSave = null;

        // Methods
        saveView.setOnClickListener(null);
        saveView = null;

        // Mirrors the optional lookup; the listener is detached only if the view was found.
        if (quietTimeModeView != null) {
            quietTimeModeView.setOnClickListener(null);
            quietTimeModeView = null;
        }

        quietTimeFromView.setOnClickListener(null);
        quietTimeFromView = null;
        quietTimeToView.setOnClickListener(null);
        quietTimeToView = null;
    }
}
