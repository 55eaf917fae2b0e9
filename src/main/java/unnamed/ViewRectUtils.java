package unnamed;

import android.graphics.RectF;
import android.view.View;

/**
 * Where a view stands in its window, for the tooltip overlay's cut-out.
 */
public final class ViewRectUtils {
    public static RectF getBounds(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
