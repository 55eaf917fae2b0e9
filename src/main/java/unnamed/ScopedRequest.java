/*
 * A PrivacyEvent subclass whose constructor passes type and category straight to the superclass.
 */
package unnamed;

public final class ScopedRequest extends PrivacyEvent {
    public ScopedRequest(ActionType type, CategoryType category) {
        super(type, category);
    }
}
