package unnamed;

/**
 * The PrivacyEvent of a password update; it adds nothing to PrivacyEvent.
 */
public final class PasswordUpdateEvent extends PrivacyEvent {
    public PasswordUpdateEvent(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
