/*
 * Image view that draws an avatar with extra layers: an optional ears drawable in the top-left
 * quarter, a grey oval ring traced around the view's bounds, the image itself from the superclass,
 * and an optional watch icon in the bottom-left corner. The watch icon comes from an XML
 * attribute. It is shown according to the displayWatchIcon attribute, updateBandState or
 * setWatchIconVisible. Ears show only when earsVisible is set, as the layout preview does.
 * onSizeChanged and onDraw both size the icon to 0.29534 of the view's side.
 */
package com.norveno.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.cynovia.library.widgets.EnhancedImageView;

import unnamed.AttrRes;
import unnamed.ColorResources;
import unnamed.DeviceType;
import unnamed.DrawableIds;

public class AvatarView extends EnhancedImageView
{

    public final Paint ringPaint;

    public final
    @DrawableRes
    int watchIconRes;

    public boolean watchIconVisible;

    public Drawable watchIcon;
    public Drawable ears;
    public boolean earsVisible;

    public AvatarView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        TypedArray arr = getContext().obtainStyledAttributes(attributeSet, new int[] {
                AttrRes.displayWatchIcon,
                AttrRes.srcWatchIcon}, 0, 0);

        try {
            watchIconVisible = arr.getBoolean(0, false);
            // -1 when the attribute is absent; the drawable lookup below then throws and is
            // caught, leaving watchIcon null.
            watchIconRes = arr.getResourceId(1, -1);
        }
        catch (Exception e) {
            Thread.dumpStack();
            throw e;
        }
        finally {
            arr.recycle();
        }

        try {
            watchIcon = ResourcesCompat.getDrawable(getResources(), watchIconRes, null);
        }
        catch (Exception e) {
            watchIcon = null;
        }
        ears = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_gizmo_ears, null);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.coolGrey3));
    }

    public final void updateBandState(DeviceType deviceMode)
    {
        // The icon shows only for device types that DeviceType.isBand accepts; postInvalidate
        // allows the call from outside the UI thread.
        watchIconVisible = DeviceType.isBand(deviceMode);
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Drawn first so the ring and the image paint over the ears; the drawable spans the
        // top-left region, half the width by half the height.
        if (earsVisible && ears != null)
        {
            final float fraction = 0.5f;
            int width  = (int)(getWidth()  * fraction);
            int height = (int)(getHeight() * fraction);
            ears.setBounds(0, 0, width, height);
            ears.draw(canvas);
        }

        canvas.drawOval(0, 0, getWidth(), getHeight(), ringPaint);
        super.onDraw(canvas);

        if (watchIconVisible && watchIcon != null)
        {
            // offset uses the bounds from the previous draw or onSizeChanged, read before
            // setBounds resets them; for example, a 200-pixel view with 59-pixel bounds draws the
            // icon from y 141 to 200.
            int offset = getHeight() - watchIcon.getBounds().height();
            canvas.translate(0, offset);

            double perc = 0.29534;
            int width  = (int)(getHeight() * perc);
            int height = (int)(getHeight() * perc);
            watchIcon.setBounds(0, 0, width, height);

            if (isEnabled())
                watchIcon.setColorFilter(null);
            else
                watchIcon.setColorFilter(disabledColorFilter);

            watchIcon.draw(canvas);
            // Undoes the translation so later drawing on the shared canvas is not shifted.
            canvas.translate(0, -offset);
        }
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();

        // Layout editor preview only: shows both extra layers with sample drawables.
        if (isInEditMode())
        {
            watchIconVisible = true;
            watchIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_pending, null);

            earsVisible = true;
            ears = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_gizmo_ears, null);

            setImageResource(DrawableIds.emoji_unicorn_face_dw);

            postInvalidate();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH)
    {
        super.onSizeChanged(w, h, oldW, oldH);

        // For example, a width of 200 gives a 59 by 59 icon.
        int perc = (int)(w * 0.29534);

        // Watch icon might not be initialized yet.
        if (watchIcon != null)
            watchIcon.setBounds(0, 0, perc, perc);
    }

    public void setWatchIconVisible(boolean visible) {
        this.watchIconVisible = visible;
        postInvalidate();
    }
}
