/*
 * A PrivacyEvent subtype with no state of its own; it only passes up the action and category.
 */
package unnamed;

public final class ConfigPair extends PrivacyEvent {
    public ConfigPair(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
