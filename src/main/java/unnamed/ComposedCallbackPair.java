package unnamed;

/**
 * Only forwards the action and category types to PrivacyEvent.
 */
public final class ComposedCallbackPair extends PrivacyEvent {
    public ComposedCallbackPair(PrivacyEvent.ActionType syncAction, PrivacyEvent.CategoryType syncTarget) {
        super(syncAction, syncTarget);
    }
}
