/*
 * Builds a header bar that inflates a back button and a title into itself, styles them from XML
 * attributes, and sends back clicks to a listener. The constructor reads attributes first so
 * inflateLayout knows which layout to use. onFinishInflate later finds the back and title views,
 * applies the stored styles, padding and layout rules once, and then shows the stored title and
 * back visibility. Setters store backVisible and backPressedListener at any time, but they only
 * touch the views after onFinishInflate has found them. A back click runs backPressedListener,
 * which defaults to the host Activity's onBackPressed.
 */
package com.cybemex.gizmoguard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.TextViewCompat;

import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.Logger;
import unnamed.TextStyler;

/**
 * Layout containing the back and title views of the header bar.
 */
public class HeaderActionBar extends LinearLayoutCompat implements KeyEvent.Callback {

    /**
     * Both stay null until onFinishInflate finds them, so every setter except
     * setActivateLogsMonitor checks them first.
     */
    public TextView backButton;
    public TextView titleView;
    /**
     * -1 means no style; applyTextAppearance skips -1.
     */
    @StyleRes
    public int backStyleRes;
    @StyleRes
    public int titleStyleRes;
    /**
     * Read from the titleLabel attribute; onFinishInflate shows it only when it is non-empty.
     */
    public String titleLabel;
    /**
     * These hold parsed sub-style values between readAttributes and onFinishInflate, which applies
     * each once and then sets it to null.
     */
    public BackIconAttrs backAttrs;
    public TitleLayoutAttrs titleAttrs;
    public boolean backVisible;
    /**
     * -1 selects the built-in layout_header_action_bar in inflateLayout.
     */
    public int layoutRes;

    /**
     * Never null: the constructor and setOnBackPressedListener both fall back to
     * defaultBackListener.
     */
    public View.OnClickListener backPressedListener;
    public final View.OnClickListener defaultBackListener = view -> {
        // Resolves an Activity from the clicked view; when none is found the click does nothing.
        Activity activity = AppFlags.getActivity(view);
        if (activity != null) {
            activity.onBackPressed();
        }
    };

    /**
     * @param context The context to get resources from.
     * @param attrs   The custom HeaderActionBar properties to be inflated.
     */
    public HeaderActionBar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // Set before inflation so that setBackVisible, called from onFinishInflate, binds a
        // non-null listener.
        backPressedListener = defaultBackListener;
        // Attributes must be read before inflating because inflateLayout depends on layoutRes.
        readAttributes(context, attrs, 0);
        inflateLayout();
    }

    /**
     * Stores the flag even before the back view is found, so onFinishInflate can apply it later;
     * when visible it rebinds the current backPressedListener, otherwise it removes the click
     * listener.
     */
    public final void setBackVisible(final boolean visible) {
        backVisible = visible;
        if (backButton != null) {
            if (backVisible) {
                AppFlags.setVisibilityMode(backButton, -2);
                backButton.setOnClickListener(backPressedListener);
            } else {
                AppFlags.setVisibilityMode(backButton, 0);
                backButton.setOnClickListener(null);
            }
            invalidate();

            requestLayout();

        }
    }

    /**
     * Unlike setBackVisible(false), this passes mode 1 rather than 0 and leaves backVisible
     * unchanged, so a later setOnBackPressedListener still rebinds the listener if the flag is
     * true.
     */
    public void hideBackButton() {

        if (backButton != null) {

            AppFlags.setVisibilityMode(backButton, 1);
            backButton.setOnClickListener(null);
            invalidate();
            requestLayout();

        }
    }

    public final void inflateLayout() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true adds the layout's children directly under this bar.
        final int layoutId = layoutRes == -1 ? R.layout.layout_header_action_bar : layoutRes;
        inflater.inflate(layoutId, this, true);
    }

    public final void readAttributes(final Context context, final AttributeSet attrs,
                                     final int defStyleAttr) {
        // If the layout file does not define a style, use the default style for this view.
        int styleId = attrs == null ? 0 : attrs.getStyleAttribute();
        if (styleId == 0) {
            styleId = R.style.HeaderActionBar;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.HeaderActionBar, defStyleAttr, styleId);
        try {
            // -1 marks each resource as unset; allowBack defaults to true, so the back button
            // shows unless it is turned off.
            layoutRes = typedArray.getResourceId(R.styleable.HeaderActionBar_android_layout, -1);
            backVisible = typedArray.getBoolean(R.styleable.HeaderActionBar_allowBack, true);
            titleLabel = typedArray.getString(R.styleable.HeaderActionBar_titleLabel);
            backStyleRes = typedArray.getResourceId(R.styleable.HeaderActionBar_backStyle, -1);
            titleStyleRes = typedArray.getResourceId(R.styleable.HeaderActionBar_titleStyle, -1);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            typedArray.recycle();
        }

        // Read the back button and title layout styles.
        final int[] backAttrSet = new int[]{
                android.R.attr.drawableStart,
                android.R.attr.paddingEnd,
                android.R.attr.paddingStart
        };
        // Indices 0, 1 and 2 below are positions in backAttrSet, so the array and the reads must
        // change together. Values come from the layout attributes, with backStyleRes as the
        // default style.
        final TypedArray backIconTypedArray = context.obtainStyledAttributes(attrs, backAttrSet,
                0, backStyleRes);
        try {
            backAttrs = new BackIconAttrs();
            backAttrs.drawableStartRes = backIconTypedArray
                    .getResourceId(0, -1);
            // A paddingEnd of 0 means onFinishInflate keeps the view's own end padding.
            backAttrs.paddingEnd = backIconTypedArray.getLayoutDimension(1, 0);

            // getDimension returns pixels as a float, and the cast truncates them; for example
            // 12.7 becomes 12.
            final float backIconMargin = getResources().getDimension(R.dimen.margin_before_caret);
            backAttrs.paddingStart = backIconTypedArray
                    .getLayoutDimension(2, (int) backIconMargin);
        } finally {
            backIconTypedArray.recycle();
        }
        final int[] titleAttrSet = new int[]{
                android.R.attr.layout_centerInParent,
                android.R.attr.layout_toEndOf
        };
        final TypedArray titleTypedArray = context.obtainStyledAttributes(attrs, titleAttrSet, 0,
                titleStyleRes);
        try {
            titleAttrs = new TitleLayoutAttrs();
            // Index 0 and 1 follow titleAttrSet order; by default the title is centred and has no
            // END_OF anchor.
            titleAttrs.centerInParent = titleTypedArray.getBoolean(0, true);
            titleAttrs.toEndOfId = titleTypedArray.getResourceId(1, -1);
        } finally {
            titleTypedArray.recycle();
        }
    }

    /**
     * Sets the framework text appearance and then has TextStyler apply the same style; a null view
     * or a -1 style does nothing.
     */
    public final void applyTextAppearance(TextView textView, @StyleRes int styleRes) {
        if (textView != null && styleRes != -1) {
            TextViewCompat.setTextAppearance(textView, styleRes);
            TextStyler.from(textView).applyStyle(styleRes);
        }
    }

    /**
     * Does nothing until onFinishInflate has found the title view.
     */
    public void setTitleFormatted(@StringRes int title, Object... formatArgs) {
        if (titleView != null) {
            // If no formatting arguments, set the title without loading the resources.
            if (formatArgs == null || formatArgs.length == 0) {
                titleView.setText(title);
            } else {
                // For example, format arguments {3} with a resource reading "%d alerts" give "3
                // alerts".
                final String titleStr = titleView.getResources().getString(
                        title,
                        formatArgs);
                titleView.setText(titleStr);
            }
            invalidate();

            requestLayout();

        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Hide the action view
        final View actionView = getRootView().findViewById(R.id.action);
        if (actionView != null) {
            actionView.setVisibility(View.GONE);
        }

        backButton = getRootView().findViewById(R.id.back);
        if (backButton != null) {
            if (backStyleRes != -1) {
                applyTextAppearance(backButton, backStyleRes);
            }
            if (backAttrs != null) {
                // -1 becomes 0, which setCompoundDrawablesWithIntrinsicBounds treats as no
                // drawable.
                backButton.setCompoundDrawablesWithIntrinsicBounds(
                        // Try to use a custom icon or none.
                        backAttrs.drawableStartRes == -1 ? 0 : backAttrs.drawableStartRes, 0, 0, 0);

                // Zero means keep the current value: with paddingStart 0 and paddingEnd 8, only
                // the end side changes. Top and bottom always keep their current values.
                final int paddingStart = backAttrs.paddingStart == 0
                        ? backButton.getPaddingStart() : backAttrs.paddingStart;
                backButton.setPadding(paddingStart, backButton.getPaddingTop(),
                        backAttrs.paddingEnd == 0
                                ? backButton.getPaddingEnd() : backAttrs.paddingEnd,
                        backButton.getPaddingBottom());
                // Cleared so that a repeated onFinishInflate does not apply it again, though
                // backStyleRes is still applied each time.
                backAttrs = null;
            }
        }

        titleView = getRootView().findViewById(R.id.genericTitle);
        if (titleView != null) {
            // Forces a single line ending in an ellipsis, so long titles are cut off instead of
            // wrapping.
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setHorizontallyScrolling(true);
            titleView.setSingleLine();

            if (titleStyleRes != -1) {
                applyTextAppearance(titleView, titleStyleRes);
            }

            if (titleAttrs != null) {
                // The cast requires the title's parent to be a RelativeLayout; any other parent
                // throws ClassCastException here.
                final RelativeLayout.LayoutParams titleLayoutParams =
                        (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                if (titleAttrs.centerInParent) {
                    // -1 is RelativeLayout.TRUE, which turns on a verb rule that takes no anchor.
                    titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                } else {
                    titleLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                }
                if (titleAttrs.toEndOfId != -1) {
                    titleLayoutParams.addRule(RelativeLayout.END_OF, titleAttrs.toEndOfId);
                } else {
                    titleLayoutParams.removeRule(RelativeLayout.END_OF);
                }
                // Setting the params again makes the view pick up the changed rules.
                titleView.setLayoutParams(titleLayoutParams);
                titleAttrs = null;
            }
        }

        // Must run after the title view is found, since setTitleLabel does nothing before then.
        if (!TextUtils.isEmpty(titleLabel)) {
            setTitleLabel(titleLabel);
        }
        // Runs last so the back view found above gets its visibility and the current listener.
        setBackVisible(backVisible);
    }

    /**
     * Call only after onFinishInflate, because titleView is used without a null check. Clicking
     * the title then starts Logger's logs monitor with the activity, its Application and the
     * TelephonyManager service.
     */
    public void setActivateLogsMonitor(final Activity activity) {
        Logger.debug("HeaderActionBar", " logging setActivateLogsMonitor ");
        titleView.setOnClickListener(view ->
                Logger.getInstance().activateLogsMonitor(
                        activity, activity.getApplication(),
                        (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)
                ));
    }

    /**
     * @param backPressedListener Listener for when the "Back" button is pressed.
     */
    public void setOnBackPressedListener(@Nullable final View.OnClickListener backPressedListener) {
        this.backPressedListener = backPressedListener == null ? defaultBackListener : backPressedListener;
        if (backVisible && backButton != null) {
            // Applied only when back is visible and onFinishInflate has found the back view.
            backButton.setOnClickListener(this.backPressedListener);
        }
    }

    /**
     * Sets the text directly but does not update titleLabel, and does nothing before the title
     * view is found.
     */
    public void setTitleLabel(String label) {
        if (titleView != null) {
            titleView.setText(label);
            invalidate();

            requestLayout();

        }
    }

    /**
     * Layout attributes of {@link HeaderActionBar#titleView}
     */
    public static class TitleLayoutAttrs {
        /**
         * True adds CENTER_IN_PARENT; false removes it.
         */
        public boolean centerInParent;
        /**
         * View id for the END_OF rule, or -1 to remove that rule.
         */
        @StyleRes
        public int toEndOfId;
    }

    /**
     * Layout attributes of {@link HeaderActionBar#backButton}
     */
    public static class BackIconAttrs {
        /**
         * The {@link HeaderActionBar#backButton} uses compound drawable start.
         */
        @DrawableRes
        public int drawableStartRes;
        /**
         * 0 keeps the back view's current padding on that side.
         */
        public int paddingStart;
        public int paddingEnd;
    }
}
