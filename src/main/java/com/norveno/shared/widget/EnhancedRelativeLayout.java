/*
 * Gives the layout optional rounded corners read from the `roundedCorners` attribute. Each size
 * change rebuilds a rounded-rectangle path. The layout's own drawing and its children's drawing
 * are clipped to that path. Outline clipping is also switched on when the radius is not zero.
 */
package com.norveno.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cybemex.gizmopal.R;

public class EnhancedRelativeLayout extends RelativeLayout
{
	public EnhancedRelativeLayout(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		// Only one attribute is requested, so index 0 below refers to `roundedCorners`.
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[]{R.attr.roundedCorners}, 0, 0);

		try
		{

			if (a.hasValue(0))
			{
				// figure out the border's radius
				cornerRadius = a.getDimensionPixelSize(0, 0);
			}
			else
			{
				cornerRadius = 0;
			}
		} catch (final Exception e)
		{
			Thread.dumpStack();
			// The exception still propagates after the stack dump, and the `finally` block still
			// recycles the array.
			throw e;
		} finally
		{
			a.recycle();
		}
	}

	@Override
	public final void onDraw(@NonNull final Canvas canvas)
	{
		// Save and restore keep the clip from leaking into later drawing on the same canvas.
		canvas.save();

		if (!clipPath.isEmpty())
		{
			canvas.clipPath(clipPath);
		}

		super.onDraw(canvas);

		canvas.restore();
	}

	@Override
	protected void dispatchDraw(@NonNull final Canvas canvas)
	{
		// Children are drawn here, so clipping in this method is what rounds their corners.
		canvas.save();

		if (!clipPath.isEmpty())
		{
			canvas.clipPath(clipPath);
		}

		super.dispatchDraw(canvas);

		canvas.restore();
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();

		setClipToOutline(cornerRadius != 0);
	}

	@Override
	public final void onSizeChanged(final int width, final int height, final int oldw, final int oldh)
	{
		super.onSizeChanged(width, height, oldw, oldh);

		// update our clipping path.
		clipPath.reset();

		// With a radius of zero or less, the path stays empty after `reset()`, and both draw
		// methods skip clipping.
		if (cornerRadius > 0)
		{
			RectF rect = new RectF();
			rect.set(0, 0, width, height);
			clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
			clipPath.close();
		}
	}

	// the radius applied to the corners.
	public final int cornerRadius;

	//for clipping the layout.
	public final Path clipPath = new Path();
}
