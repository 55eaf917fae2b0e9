/*
 * An image view that clips its content to a circle or a rounded rectangle, paints a background
 * tint and an optional border, fades itself when disabled, and reports image changes to an
 * attached DrawableTranscoder. The constructor reads the shape, radius, border and image
 * attributes. onSizeChanged rebuilds the clip path from the final size, and onDraw applies that
 * path around the superclass drawing. getBitmap renders the current drawable as a bitmap and
 * caches the last conversion; the ChannelCallbacks methods compare that bitmap against the
 * snapshot stored by release.
 */
package com.cynovia.library.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.cybemex.gizmopal.R;

import unnamed.ChannelCallbacks;
import unnamed.DrawableTranscoder;
import unnamed.StateListener;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class EnhancedImageView extends AppCompatImageView implements ChannelCallbacks {

    public enum Shape {
        None,
        Rounded,
        RoundedCorners,
        RoundedSquare;

        /**
         * Maps the clipDisplay integer: 1 gives Rounded, and every other value gives None.
         */
        public static Shape parseFrom(final int value) {
            return value != 1 ? None : Rounded;
        }
    }

    public final Path clipPath = new Path();
    // Paints half-transparent white over the image, with SRC_ATOP keeping the image's own alpha;
    // setEnabled(false) applies it so the image looks faded.
    public final ColorFilter disabledColorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.argb(128, 255, 255, 255), BlendModeCompat.SRC_ATOP);
    public final Paint strokePaint = new Paint();

    public DrawableTranscoder drawableCallback;
    public Shape shape;
    // The circle radius as a fraction of the shorter side. With the default of 0.5, a 200 × 300
    // view gets a radius of 100 px.
    public float radiusFraction;
    // When this is above zero, onSizeChanged switches the shape to RoundedCorners, which overrides
    // any clipDisplay setting.
    public int cornerRadius;

    @Nullable
    public ColorStateList backgroundTint;
    public Bitmap cachedBitmap;
    // Holds the last drawable that getBitmap converted, with its bitmap, so repeated calls for the
    // same non-bitmap drawable reuse one render.
    private Drawable convertedDrawable;
    private Bitmap convertedBitmap;

    public EnhancedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint.setStyle(Paint.Style.STROKE);
        setBackgroundColor(Color.TRANSPARENT);

        // The order of this array fixes the indices read below, from 0 for backgroundTint to 9 for
        // srcCompat.
        int[] set = {
                android.R.attr.backgroundTint,
                R.attr.borderColor,
                R.attr.borderSize,
                R.attr.clipDisplay,
                R.attr.clipDisplayRounded,
                R.attr.clipRadius,
                android.R.attr.foregroundTint,
                R.attr.roundedCorners,
                android.R.attr.src,
                androidx.appcompat.R.attr.srcCompat
        };

        int resId, compatResId;

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, set, 0, 0);

        try {
            backgroundTint = ta.getColorStateList(0);
            strokePaint.setColor(ta.getColor(1, Color.TRANSPARENT));
            strokePaint.setStrokeWidth(ta.getDimensionPixelSize(2, 0));
            if (ta.hasValue(3)) {
                shape = Shape.parseFrom(ta.getInt(3, 0));
            }
            // clipDisplayRounded is read after clipDisplay, so when both are set the boolean wins.
            if (ta.hasValue(4)) {
                shape = ta.getBoolean(4, false) ? Shape.Rounded : Shape.None;
            }
            // When neither attribute is present, the editor preview gets a circle and the running
            // app gets no clipping.
            if (shape == null) {
                shape = this.isInEditMode() ? Shape.Rounded : Shape.None;
            }

            radiusFraction = ta.getFloat(5, 0.5f);
            setForegroundTintList(ta.getColorStateList(6));
            if (ta.hasValue(7)) {
                cornerRadius = ta.getDimensionPixelSize(7, 0);
            }
            resId = ta.getResourceId(8, -1);
            if(resId != -1){
                setImageResource(resId);
            }
            // When both src and srcCompat are set, srcCompat is applied last and wins.
            compatResId = ta.hasValue(9) ? ta.getResourceId(9, -1) : -1;
            if(compatResId != -1){
                setImageResource(compatResId);
            }
            // In-Editor fallback
            if (this.isInEditMode() &&
                    resId == -1 &&
                    compatResId == -1) {
                this.setImageResource(android.R.drawable.ic_menu_info_details);
            }
        } catch (Exception e) {
            // Prints the current stack and rethrows, so the failure still reaches the inflater;
            // the finally block still recycles the array.
            Thread.currentThread().dumpStack();
            throw e;
        } finally {
            ta.recycle();
        }
    }

    @Override
    public final boolean isActive() {
        // This is an identity comparison, so a new drawable, or a fresh conversion of a non-bitmap
        // drawable, counts as a change.
        return cachedBitmap != getBitmap();
    }

    @Override
    public final void release() {
        cachedBitmap = getBitmap();
    }

    @Override
    public final boolean hasPending() {
        // True only while no drawable is set, because getBitmap produces a bitmap for any non-null
        // drawable.
        return getBitmap() == null;
    }

    @Override
    public final void attach(@NonNull final DrawableTranscoder callback) {
        drawableCallback = callback;
        // Taking a snapshot at once makes isActive start as false for the image shown at attach
        // time.
        release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The clip is applied before the tint and the image are drawn, so both are cut to the same
        // outline.
        if (shape == Shape.Rounded || shape == Shape.RoundedCorners) {
            canvas.clipPath(clipPath);
        }
        if (backgroundTint != null) {
            // Uses the colour for the empty state set, so pressed or disabled states do not change
            // the tint.
            canvas.drawColor(backgroundTint.getColorForState(ImageView.EMPTY_STATE_SET, backgroundTint.getDefaultColor()));
        }
        super.onDraw(canvas);
        if (strokePaint.getStrokeWidth() > 0) {
            if (shape == Shape.Rounded) {
                // Both centre coordinates use half the width. The radius is pulled in by half the
                // stroke width so the stroke lies inside the edge: a width of 100 and a stroke of
                // 4 give a radius of 48.
                float halfSize = getWidth() / 2f;
                canvas.drawCircle(halfSize, halfSize, halfSize - strokePaint.getStrokeWidth() / 2f, strokePaint);
            }
            if (shape == Shape.RoundedCorners) {
                canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), cornerRadius, cornerRadius, strokePaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Outline clipping is turned on only for Rounded, in addition to the path clip in onDraw.
        setClipToOutline(shape == Shape.Rounded);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        if (cornerRadius > 0) {
            shape = Shape.RoundedCorners;
            RectF rect = new RectF();
            rect.set(0f, 0f, w, h);
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            clipPath.close();
        }
        // This is not an else branch. A cornerRadius above zero has already set RoundedCorners, so
        // the circle is added only when cornerRadius is zero.
        if (shape == Shape.Rounded) {
            float minSize = Math.min(w, h);
            // Example: w = 200, h = 300 and a fraction of 0.5 give a circle at (100, 150) with a
            // radius of 100.
            clipPath.addCircle(w / 2f, h / 2f, radiusFraction * minSize, Path.Direction.CW);
            clipPath.close();
        }
    }

    @Override
    public void setBackgroundTintList(@Nullable ColorStateList tint) {
        // The platform tint is cleared and the list is kept in backgroundTint, so only drawColor
        // in onDraw paints it.
        super.setBackgroundTintList(null);
        backgroundTint = tint;
        this.postInvalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setColorFilter(null);
        } else {
            setColorFilter(disabledColorFilter);
        }
    }

    @Override
    public void setForegroundTintList(@Nullable ColorStateList tint) {
        // The foreground tint is redirected to the image tint, while the platform foreground tint
        // stays null.
        super.setForegroundTintList(null);
        setImageTintList(tint);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (drawableCallback != null) {
            // When the new image has no bitmap, the emptyStateListener is told, if it is set,
            // whether the transcoder reports a change. notifyStateChanged runs either way.
            if (((BitmapDrawable)getDrawable()).getBitmap() == null) {
                DrawableTranscoder transcoder = drawableCallback;
                boolean changed = transcoder.isChanged();
                StateListener listener = (StateListener) transcoder.emptyStateListener;
                if (listener != null) {
                    listener.onStateChanged(changed);
                }
            }
            drawableCallback.notifyStateChanged();
        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        if (drawableCallback != null) {
            // Follows the same sequence as setImageBitmap. Because getBitmap renders non-bitmap
            // resources, only a missing drawable takes the empty branch. Calls made in the
            // constructor happen before attach and report nothing.
            if (getBitmap() == null) {
                DrawableTranscoder transcoder = drawableCallback;
                boolean changed = transcoder.isChanged();
                StateListener listener = (StateListener) transcoder.emptyStateListener;
                if (listener != null) {
                    listener.onStateChanged(changed);
                }
            }
            drawableCallback.notifyStateChanged();
        }
    }

    @Nullable
    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == convertedDrawable && convertedBitmap != null) {
            return convertedBitmap;
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as plain colours, are rendered into a 1 × 1
        // bitmap.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        convertedDrawable = drawable;
        convertedBitmap = bitmap;
        return bitmap;
    }

}
