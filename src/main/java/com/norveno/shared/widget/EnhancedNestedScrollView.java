/*
 * Scrolls to a nested descendant of the scroll view, half a second after the request. The
 * descendant's offset is summed from the `getTop()` values of it and each ancestor up to the
 * scroll view's direct child. The result is passed to `smoothScrollTo` through a main-thread
 * handler.
 */
package com.norveno.shared.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import unnamed.Logger2;

public class EnhancedNestedScrollView extends NestedScrollView
{
	public EnhancedNestedScrollView(@NonNull final Context context, @Nullable final AttributeSet attrs)
	{
		super(context, attrs);
	}

	@SuppressWarnings("unused")
	public enum ScrollVisibility
	{
		HIDDEN, PARTIAL, FULL
	}

	public static final int NO_FLAGS = 0;

	public final void scrollChildIntoViewDelayed(final View child)
	{
		if (child == null)
			return;

		int offset = 0;
		View view = child;
		// The loop stops only on reaching `getChildAt(0)`, so `child` must lie inside that child.
		// For example, a view at top 30 inside a container at top 200 gives an offset of 230.
		for (View topMostView = getChildAt(0); view != topMostView; view = (View) view.getParent())
		{
			offset += view.getTop();
		}

		// after the loop, view is the scroll view's direct child
		Logger2.logFormat("postDelayed scroll %s to %s", view.getId() != View.NO_ID ? getResources().getResourceEntryName(view.getId()) : "no ID", offset);
		final int top = offset;
		// `top` copies `offset` because the lambda needs an effectively final value. The scroll
		// runs 500 ms later on the main looper.
		new Handler(Looper.getMainLooper()).postDelayed(() -> smoothScrollTo(0, top), 500L);
	}
}
