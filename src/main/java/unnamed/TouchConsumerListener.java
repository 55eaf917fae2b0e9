package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch, so the view it is set on does not scroll by hand; GMapFragment scrolls the
 * timeline label's scroll view along with the timeline list.
 */
public final class TouchConsumerListener implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
