/*
 * Turns a press held for one second on a CustomSpinner into clearing its selection. Touch down
 * posts a delayed runnable to a main-thread handler, and touch up or cancel removes it. Only a
 * press still held when the delay ends triggers the clear.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;

public final class SpinnerTouchListener
        implements View.OnTouchListener {

    public final CustomSpinner customSpinner;
    public final Handler handler;
    public final Runnable longPressRunnable;

    // Schedules the long-press action on press and cancels it on release
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Other actions are ignored.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            // The delay is in milliseconds, so the press must last a full second before the
            // runnable fires.
            handler.postDelayed(longPressRunnable, 1000L);
        } else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(longPressRunnable);
        }
        // Returning false leaves the event unconsumed, so the spinner's normal touch handling
        // still runs.
        return false;
    }

    public SpinnerTouchListener(CustomSpinner customspinner) {
        customSpinner = customspinner;
        // The main looper makes the runnable run on the UI thread, where changing the spinner's
        // selection is allowed.
        handler = new Handler(Looper.getMainLooper());
        // A long press clears the spinner's selection.
        longPressRunnable = () -> customSpinner.setSelection(AdapterView.INVALID_POSITION);
    }
}
