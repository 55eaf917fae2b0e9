/*
 * A privacy event that passes its action and category types unchanged to PrivacyEvent.
 */
package unnamed;

public final class ProcessingRequest extends PrivacyEvent {
    public ProcessingRequest(
            PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
