/*
 * A dialog header bar that reads its settings from XML attributes and a fallback style, then
 * inflates a header layout into itself. In onFinishInflate it finds the close button and title
 * view and applies the stored styles, title layout rules, title text and close state to them. The
 * constructor must call readAttributes before inflateLayout, because inflateLayout chooses the
 * layout from layoutRes. The values readAttributes stores are the state that onFinishInflate
 * consumes. Clicks on the close button go to closeListener, which falls back to calling
 * onBackPressed on the view's Activity.
 */
package com.cybemex.gizmoguard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.StyleableAttrs;
import unnamed.TextStyler;

/**
 * Dialog header with a close button and a title TextView whose style and
 * layout rules can be configured from attributes.
 */
public class DialogHeaderTitleBar extends LinearLayoutCompat implements KeyEvent.Callback {

    /**
     * Start and end padding read from the close button's style in readAttributes; a value missing
     * from that style is stored as 0.
     */
    public static class Padding {
        public int paddingStart;
        public int paddingEnd;
    }

    /**
     * Title placement read from the title style and turned into RelativeLayout rules in
     * onFinishInflate; toEndOfId is the id of the view the title follows, or -1 for none.
     */
    public static class LayoutRules {
        public boolean centerInParent;
        @StyleRes
        public int toEndOfId;
    }

    /**
     * Set to -1 when the attribute is absent, which makes inflateLayout fall back to
     * R.layout.dialog_generic_header.
     */
    public int layoutRes;

    @StyleRes
    public int closeStyleRes;
    @StyleRes
    public int titleStyleRes;

    public ImageView closeButton;
    public TextView titleView;
    public String titleText;

    public Padding closeStyle;
    public LayoutRules titleLayout;

    /**
     * Defaults to true in readAttributes and is applied to the button at the end of
     * onFinishInflate.
     */
    public boolean closeEnabled;

    public DialogHeaderTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogHeaderTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * The default close action: if no Activity can be found for the clicked view, the click does
     * nothing.
     */
    public final View.OnClickListener defaultCloseListener = x -> {
        Activity activity = AppFlags.getActivity(x);
        if (activity != null) {
            activity.onBackPressed();
        }
    };

    /**
     * Field initializers run after super and before the constructor body, so this already holds
     * the default when readAttributes runs.
     */
    public View.OnClickListener closeListener = defaultCloseListener;

    /**
     * Passing null restores the default back-press handler. The listener is attached at once only
     * when close is enabled and the button has been found; otherwise it waits for the next
     * setCloseEnabled(true).
     */
    public void setOnClosePressedListener(@Nullable View.OnClickListener listener) {
        this.closeListener = (listener == null) ? defaultCloseListener : listener;
        if (closeEnabled && closeButton != null) {
            closeButton.setOnClickListener(closeListener);
        }
    }

    /**
     * Until onFinishInflate finds the button, this only records the flag; onFinishInflate later
     * calls it again with the stored value.
     */
    public final void setCloseEnabled(boolean enabled) {
        this.closeEnabled = enabled;
        if (closeButton != null) {
            if(closeEnabled) {
                AppFlags.applyVisibilityMode(closeButton, -2);
                closeButton.setOnClickListener(closeListener);
            }
            else {
                AppFlags.applyVisibilityMode(closeButton, 0);
                closeButton.setOnClickListener(null);
            }
            // Changing the button's visibility can change the bar's size, so the bar is redrawn
            // and laid out again.
            invalidate();
            requestLayout();
        }
    }

    /**
     * Unlike setCloseEnabled(false), this leaves closeEnabled unchanged. While that flag is true,
     * a later setOnClosePressedListener call attaches a click listener to the hidden button again.
     */
    public void hideCloseButton() {
        if (closeButton != null) {
            AppFlags.applyVisibilityMode(closeButton, 1);
            closeButton.setOnClickListener(null);
            invalidate();
            requestLayout();
        }
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int res = layoutRes == -1 ? R.layout.dialog_generic_header : layoutRes;
        inflater.inflate(res, this, true);
    }

    /**
     * Reads the bar's own attributes first. Then, for each of the close and title styles that is
     * set, it opens that style and reads padding or layout rules from it.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        // A style given on the XML tag takes priority; without one, R.style.DialogTitleBar
        // supplies the default values.
        int defStyleRes = (attrs == null) ? 0 : attrs.getStyleAttribute();
        defStyleRes = (defStyleRes == 0) ? R.style.DialogTitleBar : defStyleRes;

        TypedArray custom = context.obtainStyledAttributes(attrs,
                StyleableAttrs.DialogHeaderTitleBar,
                defStyleAttr,
                defStyleRes);

        try {
            // The indices must follow the entry order of StyleableAttrs.DialogHeaderTitleBar. -1
            // marks an unset resource and is tested by inflateLayout and the style checks below.
            layoutRes = custom.getResourceId(2, -1);
            closeEnabled = custom.getBoolean(0, true);
            titleText = custom.getString(3);
            closeStyleRes = custom.getResourceId(1, -1);
            titleStyleRes = custom.getResourceId(4, -1);
        } finally {
            // Recycling in finally returns the array even if one of the reads throws.
            custom.recycle();
        }

        if (closeStyleRes != -1) {
            // The close style is passed as the default style resource, so values set directly on
            // the XML tag still win over it.
            custom = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.drawableStart,
                            android.R.attr.paddingEnd,
                            android.R.attr.paddingStart},
                    0,
                    closeStyleRes); // custom style

            if (custom != null) {

                closeStyle = new Padding();

                closeStyle.paddingEnd = custom.getLayoutDimension(1, 0);
                closeStyle.paddingStart = custom.getLayoutDimension(2, 0);

                custom.recycle();
            }
        }

        if (titleStyleRes != -1) {
            custom = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.layout_centerInParent,
                            android.R.attr.layout_toEndOf,},
                    0,
                    titleStyleRes); // custom style

            if (custom != null) {

                titleLayout = new LayoutRules();

                // If the style gives no centerInParent value, the title stays centered, because
                // the default here is true.
                titleLayout.centerInParent = custom.getBoolean(0, true);
                titleLayout.toEndOfId = custom.getResourceId(1, -1);

                custom.recycle();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups go through getRootView, so they search the whole hierarchy the bar belongs
        // to at this point, not only its own children; any view found with id action is hidden.
        View action = getRootView().findViewById(R.id.action);
        if (action != null) action.setVisibility(GONE);

        closeButton = getRootView().findViewById(R.id.closeDialog);
        if (closeButton != null) {
            if (closeStyleRes != -1) TextStyler.of(closeButton).apply(closeStyleRes);
        }

        titleView = getRootView().findViewById(R.id.genericTitle);
        if (titleView != null) {

            if (titleStyleRes != -1) TextStyler.of(titleView).apply(titleStyleRes);

            if (titleLayout != null) {
                // The cast requires the title's parent in the header layout to be a
                // RelativeLayout; any other parent makes this throw ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                if (titleLayout.centerInParent) {
                    // -1 is RelativeLayout.TRUE, the value that a yes/no rule such as
                    // CENTER_IN_PARENT expects.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                } else {
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                }

                if (titleLayout.toEndOfId != -1) {
                    params.addRule(RelativeLayout.END_OF, titleLayout.toEndOfId);
                } else {
                    params.removeRule(RelativeLayout.END_OF);
                }

                titleView.setLayoutParams(params);
                // Clearing titleLayout makes these rules apply only once for this instance.
                titleLayout = null;
            }
        }

        // An empty or missing title attribute leaves whatever text the layout file set.
        if (!TextUtils.isEmpty(titleText)) {
            setTitleLabel(titleText);
        }

        // Now that closeButton has been found, this applies the stored flag to the button's
        // visibility and click listener.
        setCloseEnabled(closeEnabled);
    }

    /**
     * Both setTitleLabel overloads do nothing if no genericTitle view was found in
     * onFinishInflate.
     */
    public void setTitleLabel(@StringRes int res) {
        if (titleView != null) {
            titleView.setText(res);
            invalidate();
            requestLayout();
        }
    }

    public void setTitleLabel(String label) {
        if (titleView != null) {
            titleView.setText(label);
            invalidate();
            requestLayout();
        }
    }
}
