/*
 * Opens the product rating screen when a message-box action fires: the rating dialog is cleared
 * first, then the context behind the weak reference is used to start RatingProductActivity with
 * the product id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;

import java.lang.ref.WeakReference;

public final class RatingProductCallback implements GenericMessageBox.OnActionListener {

    @Nullable
    public final WeakReference<Context> contextRef;

    public final String productId;

    public RatingProductCallback(@Nullable final WeakReference<Context> contextRef,
                                 final String productId) {
        this.contextRef = contextRef;
        this.productId = productId;
    }

    @Override
    public final void onAction() {
        RatingDialogHolder.dismissAndClear();

        // A null reference and a cleared one are treated alike: an error is logged and nothing is
        // started.
        final Context ctx = contextRef == null ? null : contextRef.get();
        if (ctx == null) {
            Logger2.error("Can't display the rating product view, the context is missing!");
            return;
        }
        final Intent ratingProductIntent = new Intent(ctx, RatingProductActivity.class);
        // The id travels in the Intent.EXTRA_UID extra.
        ratingProductIntent.putExtra(Intent.EXTRA_UID, productId);
        ctx.startActivity(ratingProductIntent);
    }
}
