package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/** Sizes in dp, views found by name, and bitmaps from drawable resources. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** dp to pixels at the screen's density, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxInt(int dp) {
        return dpToPx(dp);
    }

    /** Sets both sides of the view's layout size (a size in pixels, or WRAP_CONTENT/MATCH_PARENT). */
    public static void setLayoutSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        } else {
            params.width = size;
            params.height = size;
        }
        view.setLayoutParams(params);
    }

    /**
     * The first view under root (root included) named so: by its tag, or by the entry name of its
     * id. Null when there is none.
     */
    public static View findViewByName(View root, String name) {
        if (root == null) {
            return null;
        }
        if (name.equals(root.getTag())) {
            return root;
        }
        int id = root.getId();
        if (id != View.NO_ID && id >>> 24 != 0) {
            try {
                if (name.equals(root.getResources().getResourceEntryName(id))) {
                    return root;
                }
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time has no name
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findViewByName(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findChildByName(ViewGroup root, String name) {
        return findViewByName(root, name);
    }

    public static Bitmap bitmapFromResource(int drawableId, Context context) {
        return drawableToBitmap(drawableId, context);
    }

    public static Bitmap loadBitmap(int drawableId, Context context) {
        return drawableToBitmap(drawableId, context);
    }

    /** The drawable as a bitmap; a vector or shape is drawn at its own size. */
    public static Bitmap drawableToBitmap(int drawableId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
