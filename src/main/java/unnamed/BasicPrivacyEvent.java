package unnamed;

/**
 * Adds nothing to PrivacyEvent. It only passes the action and category types through.
 */
public final class BasicPrivacyEvent extends PrivacyEvent {

    /**
     * Constructor.
     *
     * @param actionType   the action type to be tracked
     * @param categoryType the category type for the event
     */
    public BasicPrivacyEvent(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
