package com.cybemex.gizmoguard.flow.product_rating;

/**
 * Told when the parent leaves a rating prompt (ProductRatingDialog's buttons).
 */
public interface RatingListener {
    void onClose();
}
