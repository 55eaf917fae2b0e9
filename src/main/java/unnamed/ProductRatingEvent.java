package unnamed;

/**
 * Uses of a watch that count towards asking the parent to rate it (ProductRatingTracker.trackEvent).
 */
public enum ProductRatingEvent {
    MessageToChild,
    OnDemandLocate,
    AudioCallInitiated,
    VideoCallInitiated,
    VideoCallReceived,
    SchoolMode_OnOff
}
