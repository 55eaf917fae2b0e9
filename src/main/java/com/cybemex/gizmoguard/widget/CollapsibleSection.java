/*
 * Collapsible vertical section: the first child is a clickable header and the second child is
 * content that ViewAnimations shows or hides. The constructor may fix a starting state from the
 * state_collapsed attribute. onFinishInflate then finds the header, its toggle actuator and the
 * content, and reconciles the state with the toggle. Clicks on the toggle or the header go through
 * setExpandedState, which animates the content, records a transition event and notifies the single
 * listener. applyExpandedState is the sync path: it also moves the toggle, but it reports
 * INITIALIZED instead of a transition.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.R;

import java.util.List;

import unnamed.Logger2;
import unnamed.AppFlags;
import unnamed.ViewAnimations;

/**
 * A view for a Collapsible Section
 * Style attributes:
 *   headerLayout: header layout resource (read but not used)
 *   state_collapsed: boolean for initial collapsed state
 */
public class CollapsibleSection extends LinearLayout {

    public ViewGroup headerBar;
    public ViewGroup contentBar;
    public ToggleButton actuator;
    public ExpandedState expandedState;
    /**
     * Stays INITIALIZED until the first state change. applyExpandedState sets it back to
     * INITIALIZED, while setExpandedState names a transition after the target state.
     */
    public ChangeEvent lastChangeEvent = ChangeEvent.INITIALIZED;

    /**
     * Only one listener is kept: setOnChange replaces it, and both state setters call it
     * synchronously.
     */
    public OnChangeListener onChangeListener;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Retrieve Header Bar
        headerBar = (ViewGroup) (getChildCount() > 0 ? getChildAt(0) : null);
        if (headerBar == null && isInEditMode()) {
            // Provide test Header Bar in Design-Time
            headerBar = new CollapsibleSectionHeader(getContext());
        }
        if (headerBar != null) {
            // Retrieve tagged Actuator (if possible)
            actuator = headerBar.findViewWithTag(com.cybemex.gizmopal.R.id.collapsibleActuator);
            if (actuator == null) {
                // Retrieve Actuator (as last ToggleButton)
                List<ToggleButton> descendants = AppFlags.findChildrenOfType(headerBar, ToggleButton.class);
                if (!descendants.isEmpty()) {
                    // When several toggles exist, the last element of the list returned by
                    // AppFlags.findChildrenOfType is used.
                    actuator = descendants.get(descendants.size() - 1);
                }
            }
            if (actuator == null) {
                // Without an actuator, fall back to expanded state
                TextView title = getTitle();
                Logger2.warn("Missing collapsible actuator for section '" + (title != null ? title.getText() : "") + "' !");
                // With no actuator, no click handlers are attached below, so the section is only
                // marked expanded; the content is not animated here.
                expandedState = ExpandedState.EXPANDED;
            }
        } else {
            // Without a header bar, fall back to expanded state
            Logger2.warn("Missing collapsible header bar !");
            expandedState = ExpandedState.EXPANDED;
        }

        // Retrieve Content Bar
        contentBar = (ViewGroup) (getChildCount() > 1 ? getChildAt(1) : null);
        if (contentBar == null && isInEditMode()) {
            // Provide test Content Bar in Design-Time
            contentBar = new LinearLayout(getContext());
            TextView errorText = new TextView(getContext());
            errorText.setText("Missing collapsible content !");
            contentBar.addView(errorText);
        }
        if (contentBar == null) {
            Logger2.warn("Missing collapsible content !");
        }

        if (actuator != null) {
            // Sync & Design-Time Initial State
            applyExpandedState(expandedState != null ? isExpanded() : actuator.isChecked());

            // Un/Collapse Logic (if possible)
            if (isInEditMode()) {
                // In the design tool the section is always shown expanded, and setExpandedState
                // then records a FROM_COLLAPSED_TO_EXPANDED event.
                applyExpandedState(true);
                setExpandedState(true);
            }
            // The toggle has already flipped itself by the time this click handler runs, so its
            // checked state is the requested state.
            actuator.setOnClickListener(v -> setExpandedState(actuator.isChecked()));

            // Click on Title also works
            // The toggle is flipped first and the section state is read back from it, so the two
            // never disagree.
            headerBar.setOnClickListener(v -> {
                actuator.setChecked(!actuator.isChecked());
                setExpandedState(actuator.isChecked());
            });
        }

    }
    @Override
    public void setEnabled(boolean enabled) {
        // Only direct children are updated here; views nested deeper depend on those children
        // passing the flag on, as CollapsibleSectionHeader does.
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    // Public API
    public enum ChangeEvent {
        INITIALIZED,               // Initial State
        FROM_EXPANDED_TO_COLLAPSED,
        FROM_COLLAPSED_TO_EXPANDED
    }
    public interface OnChangeListener {
        void onChange(CollapsibleSection section, ChangeEvent changeEvent);
    }
    public ChangeEvent getLastChangeEvent() {
        return lastChangeEvent;
    }
    public ViewGroup get_collapsibleHeaderBar() {
        return headerBar;
    }
    public void setOnChange(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * The event comes from the target state alone, so expanding an already expanded section still
     * reports FROM_COLLAPSED_TO_EXPANDED. Unlike applyExpandedState, this method never touches the
     * toggle.
     */
    public void setExpandedState(boolean expanded) {
        if (contentBar != null) {
            if (expanded) {
                ViewAnimations.expandView(contentBar, true);
            } else {
                ViewAnimations.collapseView(contentBar, true);
            }
        }

        // Update Internal State
        expandedState = expanded ? ExpandedState.EXPANDED : ExpandedState.COLLAPSED;
        lastChangeEvent = expanded
                ? ChangeEvent.FROM_COLLAPSED_TO_EXPANDED
                : ChangeEvent.FROM_EXPANDED_TO_COLLAPSED;

        // Notify listeners
        if (onChangeListener != null) {
            onChangeListener.onChange(this, lastChangeEvent);
        }
    }
    public final void applyExpandedState(boolean expanded) {
        // The toggle is changed only when it disagrees with the target, so repeated calls with the
        // same value leave it alone.
        if (actuator != null && actuator.isChecked() != expanded) {
            // Disable actuator while syncing its checked state
            actuator.setEnabled(false);
            actuator.setChecked(expanded);
            actuator.setEnabled(true);
        }

        if (contentBar != null) {
            if (expanded) {
                ViewAnimations.expandView(contentBar, true);
            } else {
                ViewAnimations.collapseView(contentBar, true);
            }
        }

        // Update Internal State
        expandedState = expanded ? ExpandedState.EXPANDED : ExpandedState.COLLAPSED;
        lastChangeEvent = ChangeEvent.INITIALIZED;

        // Notify listeners
        if (onChangeListener != null) {
            onChangeListener.onChange(this, lastChangeEvent);
        }
    }
    /**
     * False both when the section is collapsed and when no state has been set yet.
     */
    public final boolean isExpanded() {
        return expandedState == ExpandedState.EXPANDED;
    }

    /**
     * Does nothing when there is no header or when no title view is found.
     */
    public void setTitle(String newTitle) {
        if (headerBar != null) {
            TextView title = getTitle();
            if (title != null) {
                title.setText(newTitle);
            }
        }
    }
    public void setTitle(@StringRes int newTitleId) {
        if (headerBar != null) {
            TextView title = getTitle();
            if (title != null) {
                title.setText(newTitleId);
            }
        }
    }
    /**
     * The title is looked up again on every call rather than cached: first a view tagged with the
     * collapsibleTitle id value, then the first TextView among the header's descendants. The
     * result is null when neither exists.
     */
    private TextView getTitle() {
        TextView title = null;
        if (headerBar != null) {
            title = headerBar.findViewWithTag(com.cybemex.gizmopal.R.id.collapsibleTitle);
            if (title == null) {
                // Retrieve Title (as first TextView)
                List<TextView> descendants = AppFlags.findChildrenOfType(headerBar, TextView.class);
                if (!descendants.isEmpty()) {
                    title = descendants.get(0);
                }
            }
        }
        return title;
    }

    @Override
    @NonNull
    public final String toString() {
        return "CollapsibleSection " + expandedState.name() + " (" + lastChangeEvent.name() + ")";
    }

    public enum ExpandedState {
        EXPANDED,
        COLLAPSED
    }

    public CollapsibleSection(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Layout
        setOrientation(VERTICAL);

        // Attributes
        if (attrs != null) {
            // Indices 0 and 1 below follow the order of this attribute array, so reordering the
            // array would change which value each getter reads.
            TypedArray a = context.obtainStyledAttributes(
                    attrs, new int[] { R.attr.headerLayout, R.attr.state_collapsed });
            try {
                // Retrieve Header Layout
                int headerLayoutId = a.getResourceId(0, -1);

                // Retrieve Initial State
                // When the attribute is missing, the state stays unset and the actuator's checked
                // state decides it in onFinishInflate.
                if (a.hasValue(1)) {
                    boolean initialIsCollapsed = a.getBoolean(1, false);
                    expandedState = initialIsCollapsed ? ExpandedState.COLLAPSED : ExpandedState.EXPANDED;
                }
            } finally {
                // The finally block returns the TypedArray to the framework even if reading a
                // value fails.
                a.recycle();
            }
        }
    }
}
