package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions are ignored.
        if (motionevent.getAction() == 0) {
            handler.postDelayed(longPressRunnable, 1000L);
        } else if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
            handler.removeCallbacks(longPressRunnable);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public SpinnerTouchListener(CustomSpinner customspinner) {
        customSpinner = customspinner;
        // Main looper, so the delayed action always runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // A long press clears the spinner's selection.
        longPressRunnable = () -> customSpinner.setSelection(-1);
    }
}
