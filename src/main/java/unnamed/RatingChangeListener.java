/*
 * Rating bar listener for the product-rating screen. If no rating has been submitted yet, it
 * checks the recommend box for a rating of 4 or more and clears it otherwise. It then always runs
 * onDone.
 */
package unnamed;

import android.widget.RatingBar;

import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingProductActivity activity;
    public final Runnable onDone;

    public RatingChangeListener(final RatingProductActivity activity, final Runnable onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        final RatingProductActivity activity = this.activity;
        if (null != activity.submittedRating) {
            this.onDone.run();
        } else {
            // Reads the bar's current rating rather than the rating argument. For example, 4.0
            // checks the box and 3.5 clears it.
            activity.binding.recommendCheckBox.setChecked(ratingBar.getRating() >= 4.0F);
            this.onDone.run();
        }
    }
}
