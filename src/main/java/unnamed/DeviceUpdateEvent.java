package unnamed;

/**
 * Adds nothing and passes the action and category types to PrivacyEvent unchanged.
 */
public final class DeviceUpdateEvent extends PrivacyEvent {
    public DeviceUpdateEvent(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
