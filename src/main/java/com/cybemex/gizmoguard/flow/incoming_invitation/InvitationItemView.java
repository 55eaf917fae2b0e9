/*
 * Inflates its layout into itself and keeps its four views. bind() fills them for one invitation
 * and stores the listener that the buttons call back into, so a view can be bound again for
 * another invitation. The accept listener is built with this view. The decline button casts the
 * listener to InvitationActivity.ItemListener and calls its activity's onDecline with the bound
 * invitation.
 */
package com.cybemex.gizmoguard.flow.incoming_invitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmopal.R;

import unnamed.ActionClickListener3;

/**
 * One page of the invitation screen: who invites the user to care for which child, with the
 * buttons to accept (actionView) and, when the invitation allows it, to decline.
 */
public class InvitationItemView extends LinearLayout {

    public final TextView titleText;
    public final TextView detailText;
    public final View actionView;
    public final View declineView;
    /** The activity's InvitationActivity.ItemListener. */
    public Object listener;
    public InvitationEntity invitation;

    public InvitationItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the layout's children become children of this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.auth_invitation_item, this, true);
        titleText = findViewById(R.id.auth_invitation_title);
        detailText = findViewById(R.id.auth_invitation_detail);
        actionView = findViewById(R.id.auth_invitation_accept);
        declineView = findViewById(R.id.auth_invitation_decline);
        actionView.setOnClickListener(new ActionClickListener3(this, 9));
        // The cast happens at click time, so bind must have stored an ItemListener before decline
        // can be tapped.
        declineView.setOnClickListener(v -> ((InvitationActivity.ItemListener) listener).activity.onDecline(invitation));
    }

    public final void bind(InvitationEntity invitation, Object listener) {
        this.invitation = invitation;
        this.listener = listener;
        titleText.setText(getContext().getString(R.string.auth_invitation_title, invitation.getUserName(), invitation.getChildName()));
        // A null relationship becomes an empty string, so the text never shows "null".
        detailText.setText(getContext().getString(R.string.auth_invitation_detail, invitation.getRelationship() == null ? "" : invitation.getRelationship()));
        // Accept is enabled again on every bind, whatever state it was left in before.
        actionView.setEnabled(true);
        // GONE, not INVISIBLE, so a missing decline button also takes no space in the layout.
        declineView.setVisibility(invitation.isInvitation_can_decline() ? VISIBLE : GONE);
    }
}
