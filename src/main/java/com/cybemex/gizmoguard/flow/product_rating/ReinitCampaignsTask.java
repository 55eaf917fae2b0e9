package com.cybemex.gizmoguard.flow.product_rating;

/**
 * Restarts the rating campaigns off the main thread (the debug durations screen, after saving new
 * periods).
 */
public final class ReinitCampaignsTask implements Runnable {
    public final ProductRatingTracker tracker;

    public ReinitCampaignsTask(ProductRatingTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        tracker.reinitCampaigns();
    }
}
