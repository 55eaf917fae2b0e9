/*
 * Touch listener that stops a view from handling touches itself, because returning true from
 * onTouch skips the view's onTouchEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = TouchSettings.touchMode;
        // every touch event is consumed
        return true;
    }
}
