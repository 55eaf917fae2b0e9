/*
 * Wires the kid header bar's views into KidHeaderBarFragment and connects five clickable views
 * (name, call, SMS, back and history) to its handlers through debounced click listeners. Each
 * clicked view is also kept in a field of this binding, so unbind can detach its listener after
 * the fragment's own fields are cleared. The badges, time stamp, tab indexer and header bar use
 * required lookups, and the rest use optional ones. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CircularTextView;
import com.cybemex.gizmoguard.widget.TabBarIndexer;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidHeaderBarFragment_ViewBinding implements Unbinder {
    public KidHeaderBarFragment target;

    /**
     * These five fields mirror the clickable views so that unbind can still reach them after the
     * matching fragment fields are nulled.
     */
    public View kidNameView;

    public View kidCallView;

    public View kidSmsView;

    public View backView;

    public View historyView;

    @UiThread
    public KidHeaderBarFragment_ViewBinding(final KidHeaderBarFragment target, View source) {
        this.target = target;

        // One lookup feeds both the typed TextView field and the onKidPressed handler.
        View kidName = ViewFinder.findOptionalView(source, R.id.kidName, "field '_kidName' and method 'onKidPressed'");
        target._kidName = ViewFinder.castView(kidName, R.id.kidName, "field '_kidName'", TextView.class);
        kidNameView = kidName;
        kidName.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onKidPressed();
            }
        });
        View kidCall = ViewFinder.findOptionalView(source, R.id.kidCall, "field '_kidCall' and method 'onKidCall'");
        // Stored as a plain View, so no cast is applied, unlike the name and SMS views.
        target._kidCall = kidCall;
        kidCallView = kidCall;
        kidCall.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                // The clicked view is passed on, while onKidPressed and onBackPressed take no
                // argument.
                target.onKidCall(p0);
            }
        });
        View kidSms = ViewFinder.findOptionalView(source, R.id.kidSms, "field '_kidSms' and method 'onKidSMS'");
        target._kidSms = ViewFinder.castView(kidSms, R.id.kidSms, "field '_kidSms'", ImageView.class);
        kidSmsView = kidSms;
        kidSms.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onKidSMS(p0);
            }
        });
        // These two layouts get fields only and no click handlers.
        target.mSmsLayout = ViewFinder.findOptionalView(source, R.id.lButtonSms, "field 'mSmsLayout'");
        target.mHistoryLayout = ViewFinder.findOptionalView(source, R.id.layoutHistory, "field 'mHistoryLayout'");
        target._ctvBadgeSms = ViewFinder.findRequiredView(source, R.id.ctvBadgeSms, "field '_ctvBadgeSms'", CircularTextView.class);
        target._ctvBadgeHistory = ViewFinder.findRequiredView(source, R.id.ctvBadgeHistory, "field '_ctvBadgeHistory'", CircularTextView.class);
        View back = ViewFinder.findOptionalView(source, R.id.back, "field 'mBackButton' and method 'onBackPressed'");
        target.mBackButton = back;
        backView = back;
        back.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onBackPressed();
            }
        });
        target.timeStampTv = ViewFinder.findRequiredView(source, R.id.kid_header_time_stamp, "field 'timeStampTv'", TextView.class);
        target._wearerSelTab = ViewFinder.findRequiredView(source, R.id.layoutDots, "field '_wearerSelTab'", TabBarIndexer.class);
        target._headerBar = ViewFinder.findRequiredView(source, R.id.headerBar, "field '_headerBar'", LinearLayout.class);
        // The history button gets only a click handler; no fragment field holds it.
        View history = ViewFinder.findOptionalView(source, R.id.kidHistory, "method 'onKidHistory'");
        historyView = history;
        history.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.onKidHistory(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KidHeaderBarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; the listener removal below uses the binding's own view
        // references, which this clearing does not touch.
        target._kidName = null;
        target._kidCall = null;
        target._kidSms = null;
        target.mSmsLayout = null;
        target.mHistoryLayout = null;
        target._ctvBadgeSms = null;
        target._ctvBadgeHistory = null;
        target.mBackButton = null;
        target.timeStampTv = null;
        target._wearerSelTab = null;
        target._headerBar = null;

        kidNameView.setOnClickListener(null);
        kidNameView = null;
        kidCallView.setOnClickListener(null);
        kidCallView = null;
        kidSmsView.setOnClickListener(null);
        kidSmsView = null;
        backView.setOnClickListener(null);
        backView = null;
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
