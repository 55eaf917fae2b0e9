package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The relationships a contact can have to a kid, for a spinner. Position n is the relationship
 * whose ordinal is n, as {@link ContactRelationship#indexOf} and valueFrom expect.
 */
public final class RelationshipAdapter extends ArrayAdapter<String> {

    public RelationshipAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (ContactRelationship relationship : ContactRelationship.values()) {
            add(relationship.displayValue());
        }
    }
}
