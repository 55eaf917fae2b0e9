/*
 * Header bar for dialogs that inflates a header layout into itself in the constructor. In
 * onFinishInflate it then looks up the close button and title view by id, applies optional styles
 * to them, sets the title text and wires the close button. Attributes come from the view's XML
 * style, or from StyleResource.DialogTitleBar when none is given. allowClose decides whether the
 * close button takes its listener. setOnClosePressedListener swaps that listener, and the title
 * setters work only once the title view has been found.
 */
package com.norveno.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.DefaultCloseListener;
import unnamed.DimensionUtils;
import unnamed.LayoutResources;
import unnamed.ResourceIds;
import unnamed.StyleResource;
import unnamed.StyleableIds;
import unnamed.ViewStyleApplier;

public class DialogHeaderTitleBar extends LinearLayoutCompat implements KeyEvent.Callback
{

    /**
     * Passed as defStyleAttr, so no theme attribute supplies default styling.
     */
    public static final int DEFAULT_FLAG = 0;

    public final String        titleLabel;
    public final int           layoutRes;
    public       ImageView     closeButton;
    public       TextView      titleView;

    public final @StyleRes int closeStyle;
    public final @StyleRes int titleStyle;

    public final DefaultCloseListener defaultCloseListener = new DefaultCloseListener();
    /**
     * Starts as the default listener; setOnClosePressedListener restores it when given null.
     */
    public       OnClickListener      closeListener        = this.defaultCloseListener;
    public       boolean              allowClose;

    /**
     * Created when a style for the close button is provided.
     */
    public static final class StyleInfo
    { }
    public StyleInfo styleInfo;

    public DialogHeaderTitleBar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs, DEFAULT_FLAG);

        /*
         * In order to access the styleable function, we must grab the ids manually here.
         */
        int styleId = 0;

        if (attrs != null)
            styleId = attrs.getStyleAttribute();

        // With no style attribute on the view, or no attrs at all, the bundled dialog title bar
        // style is used as defStyleRes.
        if (styleId == 0)
            styleId = StyleResource.DialogTitleBar;

        final TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.DialogHeaderTitleBar, 0, styleId);

        try {
            // Resource ids default to -1, which the code treats as absent: the generic header
            // layout is inflated and no style is applied.
            this.layoutRes  = arr.getResourceId(StyleableIds.DialogHeaderTitleBar_layout, -1);

            // Default: true
            this.allowClose = arr.getBoolean(StyleableIds.DialogHeaderTitleBar_allowClose, true);

            this.titleLabel = arr.getString(StyleableIds.DialogHeaderTitleBar_titleLabel);

            // Load styles into memory if present.
            this.closeStyle = arr.getResourceId(StyleableIds.DialogHeaderTitleBar_closeStyle, -1);
            this.titleStyle = arr.getResourceId(StyleableIds.DialogHeaderTitleBar_titleStyle, -1);
        }
        finally {
            arr.recycle();
        }

        if (closeStyle != -1) {
            //noinspection Range
            final TypedArray closeArr = context.obtainStyledAttributes(attrs, new int[]
                    {
                            android.R.attr.drawableStart,
                            android.R.attr.paddingEnd,
                            android.R.attr.paddingStart,
                    }, 0, closeStyle);

            if (closeArr != null)
            {
                styleInfo = new StyleInfo();
                closeArr.getResourceId(0, -1);
                closeArr.getLayoutDimension(1, 0);
                closeArr.getLayoutDimension(2, 0);

                closeArr.recycle();
            }
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final int resId = (layoutRes == -1) ? LayoutResources.dialog_generic_header : layoutRes;
        // Attaches the header layout's views as children of this bar, so onFinishInflate can look
        // them up.
        inflater.inflate(resId, this, true);
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();

        // getRootView walks up to the topmost ancestor present at this point, and findViewById
        // returns the first match beneath it, or null when none exists.
        this.closeButton = getRootView().findViewById(ResourceIds.closeDialog);
        if (this.closeButton != null && this.closeStyle != -1) {
            // Found close button. Apply style if present.
            final ViewStyleApplier applier = new ViewStyleApplier(this.closeButton);
            applier.applyStyle(this.closeStyle);
        }

        this.titleView = getRootView().findViewById(ResourceIds.genericTitle);
        if (this.titleView != null && this.titleStyle != -1) {
            final ViewStyleApplier applier = new ViewStyleApplier(this.titleView);
            applier.applyStyle(this.titleStyle);
        }

        // An empty or missing titleLabel leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(this.titleLabel))
            setTitleLabel(this.titleLabel);

        this.allowClose = this.allowClose;
        if (this.closeButton != null) {
            // With allowClose, the button gets WRAP_CONTENT as its layout size and the current
            // close listener; otherwise it gets size 0 and no listener, so tapping it does
            // nothing.
            if (this.allowClose) {
                DimensionUtils.setLayoutSize(this.closeButton, LayoutParams.WRAP_CONTENT);
                this.closeButton.setOnClickListener(this.closeListener);
            }
            else {
                DimensionUtils.setLayoutSize(this.closeButton, 0);
                this.closeButton.setOnClickListener(null);
            }

            invalidate();
        }
    }

    @SuppressWarnings("NullableProblems")
    public void setOnClosePressedListener(@Nullable OnClickListener listener) {
        // Null restores the default listener.
        if (listener == null) listener = this.defaultCloseListener;
        this.closeListener = listener;

        // Applied at once only when closing is allowed and the button exists; otherwise it is just
        // stored, and onFinishInflate uses it if it runs later.
        if (this.allowClose && this.closeButton != null)
            this.closeButton.setOnClickListener(this.closeListener);
    }

    public void setTitleLabel(String labelValue) {
        // Does nothing until onFinishInflate has found the title view, or when the layout has no
        // view with that id; the same holds for the string resource overload.
        if (this.titleView != null) {
            this.titleView.setText(labelValue);
            invalidate();
        }
    }

    public void setTitleLabel(@StringRes int label) {
        if (this.titleView != null) {
            this.titleView.setText(label);
            invalidate();
        }
    }
}
