/*
 * A dialog that, after the base setup, attaches click handlers to its proceed and close controls.
 * Each handler gets this dialog plus a number, 13 or 14, that selects its action. The two nullable
 * listener fields are not assigned in this class.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.flow.product_rating.RatingListener;

public final class ProductRatingDialog extends BaseDialog {

    @Nullable
    public RatingListener listener;
    @Nullable
    public RatingListener ratingModel;

    @Override
    public final void initView() {
        // Base setup runs first, and only then is this.dialog read for the lookups below.
        super.initView();
        Dialog dialog = this.dialog;
        ((Button) dialog.findViewById(R.id.actionProceed)).setOnClickListener(new ViewClickHandler(this,13));
        dialog.findViewById(R.id.actionClose).setOnClickListener(new ActionClickListener3(this,14));
    }

    public ProductRatingDialog(int layoutId, Context context) {
        super(layoutId, context);
    }
}
