/*
 * Records one sighting of an ad in the tracker's maps. adCounts holds a count per ad id,
 * adStartTimes holds the timestamp of each id's first sighting, and firstShownTime takes the
 * timestamp of the first ad counted into an empty map.
 */
package unnamed;

import java.util.Map;

public final class AdVisibilityTask implements Runnable {
    public final String adId;
    public final long timestamp;
    public final ConnectionState tracker;

    public AdVisibilityTask(ConnectionState tracker, String adId, long timestamp) {
        this.adId = adId;
        this.timestamp = timestamp;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ConnectionState tracker = this.tracker;
        tracker.checkState();
        String adId = this.adId;
        Preconditions2.checkNotEmpty(adId);
        Map visibleCounts = tracker.adCounts;
        // Checked before this ad is added, so firstShownTime moves only when this sighting starts
        // a fresh, empty map.
        if (visibleCounts.isEmpty()) {
            tracker.firstShownTime = this.timestamp;
        }
        Integer count = (Integer)visibleCounts.get(adId);
        if (count != null) {
            visibleCounts.put(adId, count.intValue()  + 1);
        } else {
            // At most 100 distinct ids are kept: a 101st new id logs a warning and is dropped,
            // while ids already present still increment.
            if (visibleCounts.size() >= 100) {
                AnalyticsLogger3 logger = ((MeasurementHost)tracker.host)
                        .logger;
                MeasurementHost.checkInitialized(logger);
                logger.warnChannel.log("Too many ads visible");
            } else {
                visibleCounts.put(adId, Integer.valueOf(1));
                tracker.adStartTimes.put(adId, Long.valueOf(this.timestamp));
            }
        }
    }
}
