package unnamed;

/**
 * A PrivacyEvent subtype that adds no state or behaviour of its own.
 */
public final class PooledRequest extends PrivacyEvent {
    public PooledRequest(PrivacyEvent.ActionType action, PrivacyEvent.CategoryType target) {
        super(action, target);
    }
}
