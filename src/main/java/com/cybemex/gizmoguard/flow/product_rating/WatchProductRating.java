package com.cybemex.gizmoguard.flow.product_rating;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import unnamed.AppPreferences;
import unnamed.ReviewPromptState;
import unnamed.ReviewTimesConfig;

/**
 * Where the rating campaign of one watch stands. A campaign waits ReviewTimesConfig.periods[n]
 * after it started (n = how often the prompt was dismissed) and at least one use of the watch
 * (ProductRatingEvent) since then; the prompt is then ready. Three dismissals drop the campaign,
 * a posted review ends it. Kept in the main preferences under the watch's id.
 */
public final class WatchProductRating {
    @NonNull
    public final WatchProduct product;
    @NonNull
    public final String deviceUid;
    public ReviewPromptState state;
    public long campaignStart;
    public int usesSinceStart;

    WatchProductRating(@NonNull WatchProduct product, @NonNull String deviceUid) {
        this.product = product;
        this.deviceUid = deviceUid;
    }

    /** The watch's campaign as stored, or a new one starting now. */
    public static WatchProductRating create(@NonNull WatchProduct product, @NonNull String deviceUid) {
        WatchProductRating rating = new WatchProductRating(product, deviceUid);
        SharedPreferences prefs = AppPreferences.getMainPrefs();
        String key = key(deviceUid);
        if (prefs.contains(key + ".state")) {
            rating.state = ReviewPromptState.valueOf(prefs.getString(key + ".state", ReviewPromptState.Initiated.name()));
            rating.campaignStart = prefs.getLong(key + ".start", System.currentTimeMillis());
            rating.usesSinceStart = prefs.getInt(key + ".uses", 0);
        } else {
            rating.restart(ReviewPromptState.Initiated);
        }
        return rating;
    }

    static String key(String deviceUid) {
        return "WatchReview_" + deviceUid;
    }

    public final String getDeviceUid() {
        return deviceUid;
    }

    public final WatchProduct getProduct() {
        return product;
    }

    public final boolean isFinished() {
        return state == ReviewPromptState.ReviewSubmitted || state == ReviewPromptState.ReviewDropped;
    }

    public final boolean shouldPrompt() {
        if (isFinished() || usesSinceStart <= 0) {
            return false;
        }
        long[] periods = ReviewTimesConfig.periods;
        int round = Math.min(state.ordinal(), periods.length - 1);
        return System.currentTimeMillis() - campaignStart >= periods[round];
    }

    final void recordUse() {
        usesSinceStart++;
        save();
    }

    /** The prompt was turned down: the next round waits its own period; the fourth is never. */
    final void dismissed() {
        ReviewPromptState next = state.ordinal() >= ReviewPromptState.DismissedThrice.ordinal()
                ? ReviewPromptState.ReviewDropped
                : ReviewPromptState.values()[state.ordinal() + 1];
        restart(next);
    }

    final void submitted() {
        state = ReviewPromptState.ReviewSubmitted;
        save();
    }

    final void restart(ReviewPromptState newState) {
        state = newState;
        campaignStart = System.currentTimeMillis();
        usesSinceStart = 0;
        save();
    }

    final void save() {
        String key = key(deviceUid);
        AppPreferences.getMainPrefs().edit()
                .putString(key + ".state", state.name())
                .putLong(key + ".start", campaignStart)
                .putInt(key + ".uses", usesSinceStart)
                .apply();
    }

    @NonNull
    @Override
    public final String toString() {
        return "WatchProductRating{" + product + ", " + deviceUid + ", " + state + ", uses=" + usesSinceStart + '}';
    }
}
