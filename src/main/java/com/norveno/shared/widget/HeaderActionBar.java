/*
 * Builds a header bar with a back button and a title, both found in a layout inflated into the
 * bar. The constructor resolves the bar's style from the XML style attribute or a default style.
 * It reads the layout, the back and title styles, the title text and whether back is allowed. A
 * second attribute read, based on the back style, collects the icon and paddings.
 * `onFinishInflate` looks up the two views, applies those styles, and replays `allowBack` and the
 * title. Later calls to the public setters do nothing to views that were not found.
 */
package com.norveno.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.DefaultCloseListener;
import unnamed.DimenResources;
import unnamed.DimensionUtils;
import unnamed.HeaderActionBarController;
import unnamed.LayoutResources;
import unnamed.Logger2;
import unnamed.ResourceIds;
import unnamed.StyleResource;
import unnamed.StyleableIds;
import unnamed.ViewStyleApplier;

public class HeaderActionBar extends LinearLayoutCompat implements KeyEvent.Callback
{
	public static final int UNSET = 0;
	public final String titleLabel;
	public OnClickListener onBackPressedListener;
	public final DefaultCloseListener defaultBackListener;
	public BackIconStyle backIconStyle;
	public TextView backButton, titleView;
	public boolean allowBack;

	// 	widget style
	@LayoutRes
	public final int layoutRes;
	@StyleRes
	public final int backStyleRes;
	@StyleRes
	public final int titleStyleRes;

	public HeaderActionBar (Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);

		new HeaderActionBarController(this);
		defaultBackListener = new DefaultCloseListener();
		// The back listener starts as the default, so the button always gets a listener when back
		// is allowed.
		onBackPressedListener = defaultBackListener;

		// A missing `AttributeSet`, or one with no style attribute, falls back to
		// `StyleResource.HeaderActionBar` as the default style resource.
		int style_attr = 0;
		if (attrs == null)
			style_attr = UNSET;
		else
		{
			style_attr = attrs.getStyleAttribute();
		}
		if (style_attr == UNSET)
		{
			style_attr = StyleResource.HeaderActionBar;
		}

		// 	attribute reading.
		TypedArray ta = context
				.obtainStyledAttributes(attrs, StyleableIds.HeaderActionBar, UNSET, style_attr);

		try
		{
			// `-1` marks an absent resource, and later code compares against `-1` to decide
			// whether to inflate the default layout or apply a style.
			this.layoutRes	   = ta.getResourceId(StyleableIds.HeaderActionBar_android_layout, -1);
			this.allowBack	   = ta.getBoolean(StyleableIds.HeaderActionBar_allowBack, true);
			this.titleLabel	   = ta.getString(StyleableIds.HeaderActionBar_titleLabel);
			this.backStyleRes  = ta.getResourceId(StyleableIds.HeaderActionBar_backStyle, -1);
			this.titleStyleRes = ta.getResourceId(StyleableIds.HeaderActionBar_titleStyle, -1);
		} finally
		{
			ta.recycle();
		}

		// The back style is the default style here, so `drawableStart` and the paddings come from
		// the XML attributes or else from that style.
		ta = context
				.obtainStyledAttributes(attrs, new int[] { android.R.attr.drawableStart, android.R.attr.paddingEnd,
						android.R.attr.paddingStart }, UNSET, this.backStyleRes);
		try
		{
			backIconStyle = new BackIconStyle();
			backIconStyle.iconRes = ta.getResourceId(0, -1);
			// A `paddingEnd` of 0 means "keep the button's own end padding" when applied in
			// `onFinishInflate`. `paddingStart` defaults to `margin_before_caret`.
			backIconStyle.paddingEnd = ta.getLayoutDimension(1, 0);
			backIconStyle.paddingStart = ta
					.getLayoutDimension(2, (int) getResources().getDimension(DimenResources.margin_before_caret));
		} finally
		{
			ta.recycle();
		}

		// The chosen layout is inflated directly into this bar (attached to root).
		LayoutInflater li = LayoutInflater.from(getContext());
		if (this.layoutRes == -1)
			li.inflate(LayoutResources.layout_header_action_bar, this, true);
		else
			li.inflate(this.layoutRes, this, true);
	}

	/* ###################### INNER CLASSES ########################## */
	public static final class BackIconStyle
	{
		/**
		 * `-1` means no icon and is mapped to 0, which means no drawable, when applied.
		 */
		@DrawableRes
		public int iconRes;
		public int paddingEnd, paddingStart;
	}

	/* ###################### PUBLIC API ########################## */

	/**
	 * dynamically allows/disallow the back button. Removes the back button's onClickListener on disallow
	 *
	 * @param allowBack true to show a back button. Otherwise false
	 */
	public final void setAllowBack (final boolean allowBack)
	{
		this.allowBack = allowBack;
		// Before `onFinishInflate` finds the button, only the flag is stored. `onFinishInflate`
		// calls this method again to apply it.
		if (backButton != null)
		{
			if (allowBack)
			{
				DimensionUtils.setLayoutSize(backButton, ViewGroup.LayoutParams.WRAP_CONTENT);
				backButton.setOnClickListener(onBackPressedListener);
			}
			else
			{
				DimensionUtils.setLayoutSize(backButton, 0);
				backButton.setOnClickListener(null);
			}
			invalidate();
			requestLayout();
		}
	}

	/**
	 * hides the back button and disables its onClickListener
	 */
	public final void hideBackButton ()
	{
		if (backButton != null)
		{
			// Size 1 is used instead of 0, and `allowBack` is left unchanged. So a later
			// `setOnBackPressedListener` call re-attaches the listener while `allowBack` is true.
			DimensionUtils.setLayoutSize(backButton, 1);
			backButton.setOnClickListener(null);
			invalidate();
			requestLayout();
		}
	}

	/**
	 * @param formatResourceId the string resource id
	 * @param args             the formatted arguments
	 */
	public final void setTitleFormatted (@StringRes int formatResourceId, Object... args)
	{
		if (titleView != null)
		{
			// With no arguments, the resource text is shown as is, with no format processing.
			if (args.length == 0)
				titleView.setText(formatResourceId);
			else
				titleView.setText(titleView.getResources().getString(formatResourceId, args));
			invalidate();
			requestLayout();
		}
	}

	/**
	 * @param textResourceId the back button's text
	 */
	public final void setBackText (@StringRes int textResourceId)
	{
		if (backButton != null)
			backButton.setText(textResourceId);
	}

	/* ###################### INTERNAL LOGIC ########################## */
	@Override
	public final void onAttachedToWindow ()
	{
		super.onAttachedToWindow();
		if (isInEditMode())
		{
			//this is not a real-world screen.
		}
	}

	@Override
	public final void onDetachedFromWindow ()
	{
		super.onDetachedFromWindow();
	}

	@Override
	public final void onFinishInflate ()
	{
		super.onFinishInflate();

		// The search runs over the whole tree under `getRootView()`, not only this bar's children.
		backButton = getRootView().findViewById(ResourceIds.back);
		if (backButton != null)
		{
			if (backStyleRes != -1)
			{
				if (backStyleRes != -1)
					new ViewStyleApplier(backButton).applyStyle(backStyleRes);
				else
					Logger2.e("ouate de phoque!");
			}
			if (this.backIconStyle != null)
			{
				backButton.setCompoundDrawablesWithIntrinsicBounds(backIconStyle.iconRes == -1 ? 0 : backIconStyle.iconRes, 0,
						0, 0);
				// A padding of 0 in the style keeps the button's current start or end padding.
				backButton.setPadding(backIconStyle.paddingStart == 0 ? backButton.getPaddingStart() : backIconStyle.paddingStart,
						backButton.getPaddingTop(),
						backIconStyle.paddingEnd == 0 ? backButton.getPaddingEnd() : backIconStyle.paddingEnd,
						backButton.getPaddingBottom());
				// Clearing the style means the icon and paddings are applied only on the first
				// `onFinishInflate`.
				backIconStyle = null;
			}
		}

		titleView = getRootView().findViewById(ResourceIds.genericTitle);
		// The title style is applied only when the title view exists and a style resource was set.
		if (titleView != null && titleStyleRes != -1)
			new ViewStyleApplier(titleView).applyStyle(titleStyleRes);
		else
			Logger2.e("ouate de phoque!");

		// Now that `backButton` may be known, this sizes it and attaches or clears the listener.
		setAllowBack(allowBack);

		// The title attribute replaces the layout's text only when it is non-empty.
		if (!TextUtils.isEmpty(titleLabel))
			setTitleLabel(titleLabel);
	}

	/* ###################### ACTIVITY PUBLIC API ########################## */
	public void setActivateLogsMonitor (Runnable r)
	{
		Logger2.log(" logging setActivateLogsMonitor ");
		// `titleView` must already be found, so this can only be called after inflation. Each
		// title click runs `r`.
		titleView.setOnClickListener(v -> r.run());
	}

	/**
	 * sets the back button's click listener; null restores the default listener.
	 * Does not reset the view's gravity or size!
	 */
	public void setOnBackPressedListener (@Nullable final OnClickListener onBackPressedListener)
	{
		if (onBackPressedListener == null)
			this.onBackPressedListener = defaultBackListener;
		else
			this.onBackPressedListener = onBackPressedListener;
		// Applied only when allowBack is true and backButton has been found.
		if (allowBack && backButton != null)
			backButton.setOnClickListener(this.onBackPressedListener);
	}

	/**
	 * Nothing happens until `onFinishInflate` has found the title view.
	 */
	public void setTitleLabel (String label)
	{
		if (titleView != null)
		{
			titleView.setText(label);
			invalidate();
			requestLayout();
		}
	}
}
