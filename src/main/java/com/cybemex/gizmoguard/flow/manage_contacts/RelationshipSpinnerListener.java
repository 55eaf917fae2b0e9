/*
 * Applies a spinner choice to one group of a PermissionsAdapter. The selected index becomes a
 * ContactRelationship, which replaces the relationship half of that group's access pair in
 * owner.accessMap, keeping the access half; a user selection also marks the owner as changed. The
 * pair is rebuilt only when the relationship actually differs.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.util.Pair;

import com.norveno.shared.helpers.DeviceAccess;

import unnamed.ContactRelationship;

public final class RelationshipSpinnerListener
implements AdapterView.OnItemSelectedListener
{
    public final PermissionsAdapter    owner;
    public final int position;

    public RelationshipSpinnerListener(PermissionsAdapter owner, int deviceIndex, int relationshipIndex)
    {
        this.owner        = owner;
        this.position = deviceIndex;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int relationshipIndex, long id)
    {
        updateRelationship(ContactRelationship.valueFrom(relationshipIndex));
        this.owner.notifier.markChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        // Clearing the selection sets the relationship to null, but does not mark the owner as
        // changed.
        updateRelationship(null);
    }

    public final void updateRelationship(ContactRelationship newRelationship)
    {
        Pair<DeviceAccess, ContactRelationship> relationship = owner.getGroupAccess(position);
        // An identical relationship leaves the stored pair untouched.
        if (!ContactRelationship.areIdentical(relationship.second, newRelationship))
        {
            Pair<DeviceAccess, ContactRelationship> newPair = Pair.create(relationship.first, newRelationship);
            owner.accessMap.replace(owner.getGroup(position), relationship, newPair);
        }
    }
}
