/*
 * Runs the stored action on every key event, for any key and for both press and release. It
 * returns false, so the event is not consumed and the view still handles it as usual.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;

public final class RunOnKeyListener implements View.OnKeyListener {

    public final Runnable action;

    public RunOnKeyListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int selectedRating = RatingProductActivity.selectedRating;
        this.action.run();
        return false;
    }
}
