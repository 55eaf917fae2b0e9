/*
 * Draws a translucent overlay across the whole view, with an oval hole around an anchor view. The
 * result is cached in a bitmap that is rebuilt only after layout, an anchor change, or loss of the
 * bitmap, and the cache is drawn on each dispatchDraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.cybemex.gizmopal.R;

@SuppressLint("ViewConstructor")
public final class TooltipOverlayView extends View {
  /**
   * Starts as true, so the first draw builds the bitmap.
   */
  public boolean needsRedraw = true;
  public Bitmap overlayBitmap;
  public final float padding;
  public final int overlayColor;
  public View anchorView;

  public TooltipOverlayView(final Context context, final View anchorView, final float padding, final int overlayColor) {
    super(context);
    this.anchorView = anchorView;
    this.padding = padding;
    this.overlayColor = overlayColor;
  }

  @Override
  public final void onLayout(final boolean changed, final int left, final int top, final int right,
      final int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    needsRedraw = true;
  }

  @Override
  public final void dispatchDraw(final Canvas canvas) {
    // A missing or recycled bitmap forces a rebuild even when needsRedraw is false.
    if (needsRedraw || overlayBitmap == null || overlayBitmap.isRecycled()) {
      final int width = getMeasuredWidth();
      final int height = getMeasuredHeight();

      // Before measurement the size is 0 and createBitmap would throw, so the build is skipped and
      // needsRedraw stays true for the next draw.
      if (width > 0 && height > 0) {
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
          // Frees the old pixels before a bitmap of the current size is allocated.
          overlayBitmap.recycle();
        }
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas bitmapCanvas = new Canvas(overlayBitmap);

        final RectF overlayRect = new RectF(0, 0, width, height);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(overlayColor);
        paint.setAntiAlias(true);
        // The alpha comes from an integer resource and replaces the overlay color's own alpha.
        paint.setAlpha(getResources().getInteger(R.integer.simpletooltip_overlay_alpha));
        bitmapCanvas.drawRect(overlayRect, paint);

        paint.setColor(Color.TRANSPARENT);
        // SRC_OUT with a transparent source clears the destination wherever the oval is drawn,
        // which cuts the hole out of the overlay.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        final RectF anchorRect = ViewRectUtils.getBounds(anchorView);
        final RectF viewRect = ViewRectUtils.getBounds(this);
        // Converts the anchor into this view's coordinates and grows it by padding on each side;
        // for example, an anchor at left 150, this view at 50, width 100 and padding 10 give an
        // oval from x 90 to 210.
        final float tx = anchorRect.left - viewRect.left;
        final float ty = anchorRect.top - viewRect.top;
        final RectF spotlightRect = new RectF(tx - padding, ty - padding, tx + anchorView.getMeasuredWidth() + padding, ty + anchorView.getMeasuredHeight() + padding);
        bitmapCanvas.drawOval(spotlightRect, paint);

        needsRedraw = false;
      }
    }

    if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
      // If the size was still 0, no bitmap exists yet and nothing is drawn.
      canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }
  }

  @Override
  public final boolean isInEditMode() {
    return true;
  }

  public View getAnchorView() {
    return anchorView;
  }

  public void setAnchorView(View view) {
    // Marks the cache stale and invalidates the view, so the hole moves to the new anchor on the
    // next draw.
    anchorView = view;
    needsRedraw = true;
    invalidate();
  }
}
