/*
 * Connects PinActivity to four rows that act as buttons, plus text and image views for two of
 * them. Each row is found once, cast to RelativeLayout for the activity's field, and also kept in
 * a binding field so unbind can detach its click listener. Clicks go through
 * DebouncedClickListener, whose onDebouncedClick calls the PinActivity method for that row. unbind
 * clears the activity's fields first, then removes the listeners and drops the binding's own
 * references.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PinActivity_ViewBinding implements Unbinder {
    public PinActivity target;

    /**
     * Row views kept apart from the activity's fields, because unbind nulls those fields before it
     * removes the listeners.
     */
    public View setSecurityPinLayout;
    public View changeSecurityPinLayout;
    public View setTimeOutPinLayout;
    public View removeSecurityPinLayout;

    @UiThread
    public PinActivity_ViewBinding(PinActivity source, View view) {
        this.target = source;

        // Found as a plain View first, so the same instance can fill the typed field and take the
        // listener.
        View rlSPView = ViewFinder.findRequiredView(view, R.id.rlSetSecurityPIN, "field 'rlSetSecurityPIN' and method 'onClickSetSecurityPIN'");
        source.rlSetSecurityPIN = ViewFinder.castViewAsType(rlSPView, R.id.rlSetSecurityPIN, "field 'rlSetSecurityPIN'", RelativeLayout.class);
        setSecurityPinLayout = rlSPView;
        // The anonymous listener captures source, so the row holds a reference to the activity
        // until unbind removes the listener.
        setSecurityPinLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                source.onClickSetSecurityPIN();
            }
        });

        // Same pattern for the change row, forwarding to onClickChangeSecurityPIN.
        View rlChangeCPView = ViewFinder.findRequiredView(view, R.id.rlChangeSecurityPIN, "field 'rlChangeSecurityPIN' and method 'onClickChangeSecurityPIN'");
        source.rlChangeSecurityPIN = ViewFinder.castViewAsType(rlChangeCPView, R.id.rlChangeSecurityPIN, "field 'rlChangeSecurityPIN'", RelativeLayout.class);
        changeSecurityPinLayout = rlChangeCPView;
        changeSecurityPinLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                source.onClickChangeSecurityPIN();
            }
        });

        // Same pattern for the timeout row, forwarding to onClickSetTimeOutPIN.
        View rlTimeOutPView = ViewFinder.findRequiredView(view, R.id.rlSetTimeOutPIN, "field 'rlSetTimeOutPIN' and method 'onClickSetTimeOutPIN'");
        source.rlSetTimeOutPIN = ViewFinder.castViewAsType(rlTimeOutPView, R.id.rlSetTimeOutPIN, "field 'rlSetTimeOutPIN'", RelativeLayout.class);
        setTimeOutPinLayout = rlTimeOutPView;
        setTimeOutPinLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                source.onClickSetTimeOutPIN();
            }
        });

        // Same pattern for the remove row, forwarding to onClickRemoveSecurityPIN.
        View rlRemoveSPView = ViewFinder.findRequiredView(view, R.id.rlRemoveSecurityPIN, "field 'rlRemoveSecurityPIN' and method 'onClickRemoveSecurityPIN'");
        source.rlRemoveSecurityPIN = ViewFinder.castViewAsType(rlRemoveSPView, R.id.rlRemoveSecurityPIN, "field 'rlRemoveSecurityPIN'", RelativeLayout.class);
        removeSecurityPinLayout = rlRemoveSPView;
        removeSecurityPinLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                 source.onClickRemoveSecurityPIN();
            }
        });




        // These text and image views are bound without any click handling.
        source.tvChangeSecurityPIN = ViewFinder.findRequiredViewAsType(view, R.id.tvChangeSecurityPIN, "field 'tvChangeSecurityPIN'", TextView.class);
        source.tvSetTimeOutPIN = ViewFinder.findRequiredViewAsType(view, R.id.tvSetTimeOutPIN, "field 'tvSetTimeOutPIN'", TextView.class);
        source.ivChangeSecurityPIN = ViewFinder.findRequiredViewAsType(view, R.id.ivChangeSecurityPIN, "field 'ivChangeSecurityPIN'", ImageView.class);
        source.ivSetTimeOutPIN = ViewFinder.findRequiredViewAsType(view, R.id.ivSetTimeOutPIN, "field 'ivSetTimeOutPIN'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call throws, since target is cleared here first.
        this.target = null;

        target.rlSetSecurityPIN = null;
        target.rlChangeSecurityPIN = null;
        target.rlSetTimeOutPIN = null;
        target.rlRemoveSecurityPIN = null;
        target.tvChangeSecurityPIN = null;
        target.tvSetTimeOutPIN = null;
        target.ivChangeSecurityPIN = null;
        target.ivSetTimeOutPIN = null;

        // Removing each listener frees the captured activity from the row views.
        setSecurityPinLayout.setOnClickListener(null);
        setSecurityPinLayout = null;

        changeSecurityPinLayout.setOnClickListener(null);
        changeSecurityPinLayout = null;

        setTimeOutPinLayout.setOnClickListener(null);
        setTimeOutPinLayout = null;

        removeSecurityPinLayout.setOnClickListener(null);
        removeSecurityPinLayout = null;
    }
}
