package com.cybemex.gizmoguard.flow.product_rating;

public class RatingProductActivity {
}
