/*
 * Routes touches to a fragment's message input: any touch action gives the input focus, and a
 * lifted finger becomes a click on that input.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public final MessageFragment host;

    public FocusOnTouchListener(MessageFragment fragment) {
        this.host = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        MessageFragment messageFragment = this.host;
        // Skipping requestFocus when the input already has focus avoids re-requesting it on every
        // move event.
        if (!messageFragment.viewBinding.etMessageToSend.isFocused()) {
            messageFragment.viewBinding.etMessageToSend.requestFocus();
        }
        // Only on ACTION_UP is the touch consumed as a click. Other actions return false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return messageFragment.viewBinding.etMessageToSend.performClick();
        }
        return false;
    }
}
