/*
 * STAND-IN, not part of the app: a small working replacement for the image cropper view of
 * Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no registry here
 * serves. It shows a picture and crops it: the crop window is the whole picture, held within the
 * minimum and maximum crop result sizes (in picture pixels) and centred, or the rectangle set with
 * setCropRect; getCroppedImage cuts that rectangle out of the picture.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private Rect cropRect;
    private int minCropResultWidth = 40;
    private int minCropResultHeight = 40;
    private int maxCropResultWidth = Integer.MAX_VALUE;
    private int maxCropResultHeight = Integer.MAX_VALUE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        this.cropRect = null;
    }

    /** The crop window's smallest size in picture pixels. */
    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        this.minCropResultWidth = minCropResultWidth;
        this.minCropResultHeight = minCropResultHeight;
    }

    /** The crop window's largest size in picture pixels. */
    public void setMaxCropResultSize(int maxCropResultWidth, int maxCropResultHeight) {
        this.maxCropResultWidth = maxCropResultWidth;
        this.maxCropResultHeight = maxCropResultHeight;
    }

    /** Moves the crop window to this rectangle of the picture; it is kept inside the picture. */
    public void setCropRect(Rect rect) {
        this.cropRect = rect == null ? null : new Rect(rect);
    }

    /** The crop window in picture pixels, or null without a picture. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        Rect rect;
        if (cropRect != null) {
            rect = new Rect(cropRect);
        } else {
            int width = clamp(imageWidth, minCropResultWidth, maxCropResultWidth);
            int height = clamp(imageHeight, minCropResultHeight, maxCropResultHeight);
            int left = (imageWidth - width) / 2;
            int top = (imageHeight - height) / 2;
            rect = new Rect(left, top, left + width, top + height);
        }
        if (!rect.intersect(0, 0, imageWidth, imageHeight)) {
            rect.set(0, 0, imageWidth, imageHeight);
        }
        return rect;
    }

    /** The part of the picture inside the crop window, or null without a picture. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A crop's result: the cropped picture's URI (CropImage.ActivityResult carries it back). */
    public static class CropResult {
        public final android.net.Uri uri;

        public CropResult(android.net.Uri uri) {
            this.uri = uri;
        }

        public android.net.Uri getUri() {
            return uri;
        }
    }
}
