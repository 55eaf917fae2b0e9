/*
 * Dismisses the shared popup on the first touch-down and consumes every touch-down afterwards.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class DismissPopupOnTouchListener implements View.OnTouchListener {

    public final PopupHolder popupState;

    public DismissPopupOnTouchListener(PopupHolder popupState) {
        this.popupState = popupState;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PopupHolder popupHolder = this.popupState;
            // The dismissed flag in the shared holder makes dismissal happen once even if several
            // touch-downs arrive; a null window only sets the flag.
            if (!popupHolder.dismissed) {
                popupHolder.dismissed = true;
                PopupWindow popupWindow = popupHolder.window;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            // A touch-down is consumed even when the popup is already dismissed; other actions
            // return false.
            handled = true;
        }
        return handled;
    }
}
