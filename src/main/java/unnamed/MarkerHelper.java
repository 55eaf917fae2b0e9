package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Map marker icons are drawn centred on their position; pins need their bottom tip there. */
public final class MarkerHelper {

    private MarkerHelper() {
    }

    /** pin on a transparent canvas twice its height, in the top half, so its bottom edge is the centre. */
    public static Bitmap toMarkerBitmap(Bitmap pin) {
        Bitmap result = Bitmap.createBitmap(pin.getWidth(), pin.getHeight() * 2, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(pin, 0, 0, null);
        return result;
    }
}
