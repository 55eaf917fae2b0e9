package com.cybemex.gizmoguard.flow.product_rating;

/**
 * The watch products whose rating is asked for, with the name the prompt shows.
 */
public enum WatchProduct {
    GizmoWatch3("GizmoWatch 3"),
    GizmoWatch3Adventure("GizmoWatch 3 Adventure");

    public final String displayName;

    WatchProduct(String displayName) {
        this.displayName = displayName;
    }
}
