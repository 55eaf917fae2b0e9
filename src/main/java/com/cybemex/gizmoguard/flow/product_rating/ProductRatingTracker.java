package com.cybemex.gizmoguard.flow.product_rating;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger2;
import unnamed.ProductRatingEvent;
import unnamed.RatingPromptAction;
import unnamed.WatchProductRatingLiveData;

/**
 * Counts the uses of each watch (ProductRatingEvent) towards its rating campaign
 * (WatchProductRating) and shows the rating prompt when the dashboard finds it ready. The
 * dashboard registers the watches it shows (ratings) and observes them (WatchProductRatingLiveData).
 */
public final class ProductRatingTracker {
    private static final ProductRatingTracker INSTANCE = new ProductRatingTracker();

    /** Campaigns by watch id. */
    public final ConcurrentHashMap<String, WatchProductRating> ratings = new ConcurrentHashMap<>();
    /** The dashboard's observable of each watch it shows, by watch id. */
    public final ConcurrentHashMap<String, WatchProductRatingLiveData> observers = new ConcurrentHashMap<>();

    public static ProductRatingTracker getInstance() {
        return INSTANCE;
    }

    /** A use of the watch: counts for its campaign, if it has one. */
    public static void trackEvent(ProductRatingEvent event, @Nullable String deviceId) {
        if (deviceId == null) {
            return;
        }
        WatchProductRating rating = INSTANCE.ratings.get(deviceId);
        if (rating == null || rating.isFinished()) {
            return;
        }
        Logger2.debugf("product rating: %s on %s", event, deviceId);
        rating.recordUse();
        INSTANCE.publish(rating);
    }

    public static void showPrompt(Context context, String deviceUid) {
        INSTANCE.promptRating(context, deviceUid);
    }

    /** Asks whether the parent enjoys the watch: proceeding leads to RatingProductActivity. */
    public final void promptRating(@Nullable Context context, String deviceUid) {
        if (context == null) {
            return;
        }
        new RatingPromptAction(new WeakReference<>(context), deviceUid).onAction();
    }

    /** The prompt was closed without rating: the campaign starts its next round. */
    public final void recordAction(String deviceUid) {
        WatchProductRating rating = ratings.get(deviceUid);
        if (rating != null) {
            rating.dismissed();
            publish(rating);
        }
    }

    /** A review was posted (RatingProductActivity): the campaign ends. */
    public final void recordReview(String deviceUid) {
        WatchProductRating rating = ratings.get(deviceUid);
        if (rating != null) {
            rating.submitted();
            publish(rating);
        }
    }

    /** Every known campaign starts again now (the debug durations screen changed the periods). */
    public final void reinitCampaigns() {
        for (WatchProductRating rating : ratings.values()) {
            if (!rating.isFinished()) {
                rating.restart(rating.state);
                publish(rating);
            }
        }
    }

    final void publish(WatchProductRating rating) {
        WatchProductRatingLiveData observer = observers.get(rating.deviceUid);
        if (observer != null) {
            observer.postValue(rating);
        }
    }
}
