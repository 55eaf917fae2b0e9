package unnamed;

/**
 * Adds nothing and passes the action and category types to PrivacyEvent unchanged.
 */
public final class ConfiguredBuilderProxy extends PrivacyEvent {
    public ConfiguredBuilderProxy(PrivacyEvent.ActionType actionType, PrivacyEvent.CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
