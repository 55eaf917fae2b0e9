/*
 * Reacts to selection events from a group member list. It toggles the action button, and for a
 * chosen position it builds a confirmation dialog. Depending on who would remain, that dialog
 * either offers to erase the whole group through ChatGroupDeleteAction or to remove just that
 * member through the activity. On both paths the adapter's visible items are redrawn afterwards.
 */
package unnamed;

import android.text.style.ImageSpan;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmopal.R;

/**
 * Asks for confirmation before removing a member; removing the last one erases the group.
 */
public final class MemberRemovalListener implements GroupCandidateAdapter2.SelectionListener {

    public final ChatGroupEditMembersActivity activity;

    public MemberRemovalListener(ChatGroupEditMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReset() {
        // do nothing ...
    }

    @Override
    public final void onAllowedChanged(boolean allowed) {
        // The action button's selected state follows whether the adapter currently allows the
        // action.
        activity.binding.actionButton.setSelected(allowed);
    }

    @Override
    public final void onPositionChanged(int position) {
        Logger2.logFormat("remove %d", position);
        ChatGroupEditMembersActivity activity = this.activity;
        final ChatGroupSettings candidate = activity.membersAdapter.getItemAt(position);
        // The removal counts as the last one when at most two members besides the owner are left,
        // or when the candidate is the only Wearer; then the whole group is offered for erasing
        // instead.
        GroupMemberList members = activity.membersAdapter.currentState;
        // Example: with one Wearer and two others the sum is 3, so removing one of the others
        // takes the else path, while removing that single Wearer still erases the group.
        boolean lastSelection =
                (members.wearers.size() + members.others.size() <= 2 ||
                        (candidate.policy == ConsentPolicy.Wearer
                                && members.wearers.size() == 1));
        if (lastSelection) {
            Logger2.logFormat("as %s and erase the group!", candidate.label);
            final long groupId = activity.getGroupId();
            GenericMessageBox box = new GenericMessageBox(activity);
            box.titleTextRes = R.string.manage_chat_group_remove_erase_title;
            box.titleText = null;
            box.messageTextRes = R.string.manage_chat_group_remove_erase_message;
            box.messageArgs = null;
            box.setPrimaryButton(R.string.manage_chat_group_remove_erase_action, new ChatGroupDeleteAction(activity, groupId));
            box.tertiaryButtonTextRes = StringIds.btn_cancel;
            box.show2();
        } else {
            Logger2.logFormat("as %s", candidate.label);
            // The label is wrapped in HTML with a leading bullet and non-breaking spaces, then
            // parsed in compact mode, so the bullet can be located in the plain text below.
            String message = activity.getString(R.string.manage_chat_group_remove_members_message, " \u2022 &nbsp;&nbsp;&nbsp;" + candidate.label + "<p/>");
            SpannableString text = new SpannableString(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT));
            // The avatar is made circular, then sized through its bounds to a 48 dp square before
            // it becomes an inline image.
            Bitmap bitmap = ImageUtils.toCircleBitmap(AvatarLoader.getCachedOrCircled(candidate.label, candidate.avatar));
            Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            int size = DimensionUtils.dpToPx(48.0F);
            drawable.setBounds(0, 0, size, size);
            ImageSpan image = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // the avatar replaces the bullet character
            int offset = text.toString().indexOf("\u2022");
            text.setSpan(image, offset, offset + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            GenericMessageBox box = new GenericMessageBox(activity);
            box.titleTextRes = R.string.manage_chat_group_remove_members_title;
            box.titleText = null;
            box.messageSpannable = text;
            box.setPrimaryButton(R.string.manage_chat_group_remove_members_action,
                    () -> activity.removeMember(candidate));
            box.tertiaryButtonTextRes = StringIds.btn_cancel;
            box.show2();
        }
        // Runs on both paths right after the dialog is shown.
        activity.membersAdapter.refreshVisibleItems();
    }
}
