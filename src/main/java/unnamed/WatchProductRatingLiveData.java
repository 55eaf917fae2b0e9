package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmoguard.flow.product_rating.WatchProductRating;

/**
 * The dashboard's observable rating campaign of one watch: ProductRatingTracker posts the campaign
 * each time it changes.
 */
public final class WatchProductRatingLiveData extends MutableLiveData<WatchProductRating> {

    public WatchProductRatingLiveData(WatchProductRating rating) {
        super(rating);
        ProductRatingTracker.getInstance().observers.put(rating.getDeviceUid(), this);
    }
}
