/*
 * Message-box action whose behavior is chosen by kind, with target cast to the type that kind
 * expects. Kinds 0 and 2 pass a SwitchRunnable5 to AppUtils.executeAsync or postToMainThread. Kind
 * 1 re-enables a history item's two buttons, and kind 3 logs a discard and calls matches(null) on
 * a Matchable. Kind 4 dismisses the rating dialog and records the rating key. Any other kind opens
 * this app's details settings screen from a RecordActivity and finishes that activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;

import java.lang.ref.WeakReference;

public final class DialogActionListener2 implements GenericMessageBox.OnActionListener {
    public final int kind;
    public final Object target;

    public DialogActionListener2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        // If target has the wrong type for its kind, the cast in that branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AppUtils.executeAsync(new SwitchRunnable5(target, 3));
                return;
            case 1:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) target;
                historyViewHolder.binding.historyPositiveBtn.setEnabled(true);
                historyViewHolder.binding.historyNegativeBtn.setEnabled(true);
                return;
            case 2:
                AppUtils.postToMainThread(new SwitchRunnable5(target, 8));
                return;
            case 3:
                Matchable matchable = (Matchable) target;
                Logger2.logTagged("MsgBoxCheckBeforeBack", "discard");
                // A null target is allowed here; only the log line is written.
                if (null != matchable) {
                    matchable.matches(null);
                    return;
                }
                return;
            case 4:
                final String ratingKey = (String) target;
                RatingDialogHolder.dismissAndClear();
                ProductRatingTracker.getInstance().recordAction(ratingKey);
                return;
            default:
                RecordActivity activity = (RecordActivity) target;
                SparseIntArray sparseIntArray = RecordActivity.INVERSE_ORIENTATIONS;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI naming this app makes the settings screen open on this app's own
                // details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.permissionLauncher.launch(intent);
                activity.finish();
        }
    }

    /**
     * Always sets kind 4, so target must be the rating key string that onAction records.
     */
    public DialogActionListener2(final WeakReference reference, final String target) {
        this.kind = 4;
        this.target = target;
    }
}
