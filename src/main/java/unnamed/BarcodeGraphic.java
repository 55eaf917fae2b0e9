package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import info.androidhive.barcode.camera.GraphicOverlay;

/**
 * Draws the bounding box and display value of the barcode currently set on this graphic.
 */
public final class BarcodeGraphic extends GraphicOverlay.a {
    public static final int[] COLORS = {-16776961, -16711681, -16711936};
    /**
     * This index is static and shared by all instances. Each construction advances it before use,
     * so from 0 the graphics take COLORS[1], then [2], then [0].
     */
    public static int nextColorIndex = 0;
    /**
     * volatile, so a barcode written from another thread is seen by the next draw.
     */
    public volatile ContactModel barcode;
    public final Paint boxPaint;
    public final Paint textPaint;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        nextColorIndex = (nextColorIndex + 1) % COLORS.length;
        int selectedColor = COLORS[nextColorIndex];
        this.boxPaint = new Paint();
        this.boxPaint.setColor(selectedColor);
        this.boxPaint.setStyle(Paint.Style.STROKE);
        this.boxPaint.setStrokeWidth(4.0f);
        this.textPaint = new Paint();
        this.textPaint.setColor(selectedColor);
        this.textPaint.setTextSize(36.0f);
    }

    @Override // info.androidhive.barcode.camera.GraphicOverlay.a
    public final void a(Canvas canvas) {
        // The field is read once, so the whole draw uses one barcode even if the field changes
        // meanwhile.
        ContactModel barcode = this.barcode;
        if (barcode == null) {
            return;
        }
        // The box is copied, then its x edges are multiplied by this.a.d and its y edges by
        // this.a.f.
        RectF rect = new RectF(barcode.getBoundingBox());
        rect.left *= this.a.d;
        rect.top *= this.a.f;
        rect.right *= this.a.d;
        rect.bottom *= this.a.f;
        canvas.drawRect(rect, this.boxPaint);
        // The text baseline sits on the bottom edge of the box, starting at its left edge.
        canvas.drawText(barcode.displayValue, rect.left, rect.bottom, this.textPaint);
    }
}
