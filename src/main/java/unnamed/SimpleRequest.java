/*
 * A PrivacyEvent with no additions, built from an action type and a category type.
 */
package unnamed;

public final class SimpleRequest extends PrivacyEvent {
    public SimpleRequest(ActionType actionType, CategoryType categoryType) {
        super(actionType, categoryType);
    }
}
