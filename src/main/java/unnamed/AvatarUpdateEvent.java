/*
 * A PrivacyEvent subtype that adds no state and passes both types to the superclass.
 */
package unnamed;

public final class AvatarUpdateEvent extends PrivacyEvent {

    public AvatarUpdateEvent(PrivacyEvent.ActionType action_type, PrivacyEvent.CategoryType category_type) {
        super(action_type, category_type);
    }

}
