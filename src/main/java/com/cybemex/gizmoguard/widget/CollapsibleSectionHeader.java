package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.R;

import unnamed.AttrRes;
import unnamed.StyleResource;
import unnamed.ViewStyleApplier;

/**
 * A view for a Header of a Collapsible Section
 * Style attributes:
 *   layout: layout resource inflated into the header (containing title & actuator)
 *   titleLabel: string resource ID
 */
public class CollapsibleSectionHeader extends RelativeLayout {

    /**
     * -1 means no layout resource was given.
     */
    @LayoutRes
    public int layoutResId = -1;
    @StringRes
    public int titleResId;

    public final Paint dimPaint = new Paint();

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // This recurses through the whole subtree, so nested title and actuator views follow the
        // header's state.
        setChildrenEnabled(this, enabled);
    }
    public static void setChildrenEnabled(ViewGroup parent, boolean enabled) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Take the drawable state from the parent view
        setDuplicateParentStateEnabled(true);

        // Title from Style
        if (titleResId != -1) {
            setTitle(titleResId);
        }

        // Enable Draw() with Callback, to support custom painting
        setWillNotDraw(false);
    }

    /**
     * Runs from the constructors, before any XML children are added. The layout resource is
     * inflated as children of this header.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Attributes
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, new int[] { R.attr.layout, AttrRes.titleLabel });
            try {
                // Retrieve Layout (can replace this whole Bar)
                layoutResId = a.getResourceId(0, -1);

                // Retrieve Title Label (if any provided)
                titleResId = a.getResourceId(1, -1);
            } finally {
                a.recycle();
            }
        }

        // Layout Inflation
        if (layoutResId != -1) {
            inflate(context, layoutResId, this);
        }

        // Provide default sub-views for Design Time
        if (isInEditMode() && getChildCount() == 0) {
            // Design-time placeholder: the title gets the genericTitle id so setTitle finds it,
            // and the toggle is aligned right.
            RelativeLayout placeholderRow = new RelativeLayout(getContext());
            {
                final TextView genericTitle = new TextView(getContext());
                genericTitle.setId(com.cybemex.gizmopal.R.id.genericTitle);
                placeholderRow.addView(genericTitle);
                new ViewStyleApplier(genericTitle).applyStyle(StyleResource.TX_Reg_14_Black);

                final ToggleButton actuator = new ToggleButton(getContext());
                placeholderRow.addView(actuator);
                addView(placeholderRow);

                // Position
                RelativeLayout.LayoutParams params = (LayoutParams) actuator.getLayoutParams();
                params.addRule(ALIGN_PARENT_RIGHT);
                actuator.setLayoutParams(params);

                new ViewStyleApplier(actuator).applyStyle(com.cybemex.gizmopal.R.style.CollapsibleActuator);
            }

            // Applied later by onFinishInflate.
            titleResId = android.R.string.untitled;
        }

        // Initialize dim paint
        dimPaint.setColor(0xC4FFFFFF);
    }

    /**
     * Draws a white overlay on top of the view when disabled
     */
    @Override
    public final void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        // Custom paint with a white overlay when disabled
        if (!isEnabled()) {
            // Drawn after super.draw so the overlay covers the children as well.
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        }
    }

    // Public API
    public void setTitle(@StringRes int newTitleId) {
        // Only the genericTitle id is looked up here. Unlike CollapsibleSection.getTitle, this
        // does no tag or first-TextView search.
        TextView title = findViewById(com.cybemex.gizmopal.R.id.genericTitle);
        if (title != null) {
            title.setText(newTitleId);
        }
    }


    public CollapsibleSectionHeader(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CollapsibleSectionHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

}
