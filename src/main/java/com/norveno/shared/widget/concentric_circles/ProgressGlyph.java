/*
 * Draws up to three concentric rings around the view's centre, spaced `ringSpacing` apart. The
 * outermost ring sits at `radius`, which is set through `set_radius`. Rings at or inside
 * `startRadius` are skipped. `onSizeChanged` stores the centre and an `endRadius` two spacings
 * beyond the half-diagonal. `startPulseAnimation` attaches an endlessly restarting 3.5-second
 * `PulseAnimation` built on this view.
 */
package com.norveno.shared.widget.concentric_circles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import unnamed.ColorResources;
import unnamed.DimensionUtils;
import unnamed.PulseAnimation;

public class ProgressGlyph extends View
{
	public void set_radius (final float radius)
	{
		this.radius = radius;
	}

	public ProgressGlyph (final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		ringPaint.setAntiAlias(true);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(3f);
		ringPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.progressGlyphCircles));

		if (isInEditMode())
		{
			// The edit-mode preview uses fixed values: `endRadius` is 5 × 48 dp = 240 dp, and
			// `radius` is 4 × 40 + 48 = 208 dp.
			endRadius = 5f * startRadius;
			radius = ringSpacing * 4f + startRadius;
			startPulseAnimation();
		}
	}

	public float get_endRadius()
	{
		return endRadius;
	}

	public float get_startRadius()
	{
		return startRadius;
	}
	
	public final void startPulseAnimation ()
	{
		PulseAnimation pulseAnimation = new PulseAnimation(this);
		pulseAnimation.setDuration(3500);
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.RESTART);
		startAnimation(pulseAnimation);
	}
	
	@Override
	public final void onDraw (@NonNull Canvas canvas)
	{
		super.onDraw(canvas);

		// draw some concentric circles
		for (int i = 0; i < 3; i++)
		{
			// With `radius` 208 dp, the rings are 208, 168 and 128 dp. With `radius` 100 dp, they
			// are 100 and 60 dp, and 20 dp is skipped because it is not above 48 dp.
			final float drawCircleRadius = radius - i * ringSpacing;
			if (drawCircleRadius <= startRadius)
				continue;

			canvas.drawCircle(centerX, centerY, drawCircleRadius, ringPaint);
		}
	}
	
	@Override
	public final void onSizeChanged (final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		this.centerX = w / 2f;
		this.centerY = h / 2f;

		// This is the squared half-diagonal. For a 300 × 400 px view it gives √(150² + 200²) = 250
		// px, and `endRadius` adds two spacings to that.
		final float pow = (float) Math.pow(h / 2f, 2) + (float) Math.pow(w / 2f, 2);
		endRadius = (float) Math.sqrt(pow) + ringSpacing * 2;
	}

	public void setGlyphColor (@ColorRes int color)
	{
		ringPaint.setColor(ContextCompat.getColor(getContext(), color));
	}

	/**
	 * Field initializers run before the constructor body, so these values and `ringPaint` are
	 * ready when the constructor uses them.
	 */
	public final float startRadius = DimensionUtils.dpToPx(48f);
	public final float ringSpacing = DimensionUtils.dpToPx(40f);
	public float centerX, centerY, radius, endRadius;
	public final Paint ringPaint	  = new Paint();
}
