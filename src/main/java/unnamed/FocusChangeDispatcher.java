/*
 * Routes focus changes from a view to a handler picked by actionId. Action 0 swaps between the two
 * tooltips of a FocusHolder; any other value passes the view and the focus flag to a static method
 * on the target.
 */
package unnamed;

import android.view.View;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int actionId;
    public final Object target;

    public FocusChangeDispatcher(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.actionId) {
            case 0:
                FocusHolder focusHolder = (FocusHolder) obj;
                Tooltip tooltip = focusHolder.firstTooltip;
                Tooltip tooltip2 = focusHolder.secondTooltip;
                // When both flags are set and focus is gained, the second block runs last, so the
                // second tooltip ends up shown and the first one dismissed.
                if (focusHolder.firstEnabled) {
                    if (hasFocus) {
                        tooltip2.dismiss();
                        tooltip.show();
                    } else {
                        tooltip.dismiss();
                    }
                }
                if (focusHolder.secondEnabled) {
                    if (hasFocus) {
                        tooltip.dismiss();
                        tooltip2.show();
                        return;
                    }
                    // Losing focus clears secondEnabled, so the second tooltip reacts only until
                    // the first loss of focus; firstEnabled is not cleared here.
                    focusHolder.secondEnabled = false;
                    tooltip2.dismiss();
                    return;
                }
                return;
            default:
                com.instabug.featuresrequest.ui.addcomment.b.o((com.instabug.featuresrequest.ui.addcomment.b) obj, view, hasFocus);
                return;
        }
    }
}
