/*
 * Handles two click actions on a group chat screen, chosen by mode. Mode 0 checks every permission
 * the activity's requester holds; if all are granted it opens RecordActivity for the group,
 * otherwise it asks for them with a result handler. Any other mode rebuilds the emoji adapter and
 * toggles the emoji bottom sheet, moving the content above it and hiding the keyboard when it
 * opens. Both paths read and change views through the activity's binding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

public final class GroupChatClickListener implements View.OnClickListener {
    public final int mode;
    public final GroupChatMessageTabActivity activity;

    public GroupChatClickListener(GroupChatMessageTabActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        GroupChatMessageTabActivity activity = this.activity;
        switch (mode) {
        case 0: {
            int n = 1;
            PermissionRequester requester = activity.permissionRequester;
            Context context = requester.getContext();
            // With no context, permissions can't be checked, so control falls through to the
            // request below.
            if (context != null) {
                String[] array = requester.permissions;
                int length = array.length;
                boolean allGranted = true;
                // Stops at the first permission not granted.
                for (int i = 0; i < length; ++i) {
                    if (ContextCompat.checkSelfPermission(context,
                            array[i]) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    // The record button is disabled before the launch. The intent carries the
                    // group id as a long under "groupId" and fromGroup set to true.
                    activity.binding.recordButton.setEnabled(false);

                    long groupId = activity.getGroupId();
                    Intent intent = new Intent(activity, RecordActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("fromGroup", true);
                    activity.startActivity(intent);
                    // Leaves the switch, so the permission request below is skipped.
                    break;
                }
            }
            // Reached when the context is null or at least one permission is not granted.
            requester.request(new ActivityResultHandler5(activity, n));
            break;
        }
        default: {
            // The adapter is rebuilt on every click, even one that closes the sheet, with image
            // names for the DW model.
            MessageImageAdapter adapter2 = new MessageImageAdapter(activity, MessageUtils
                    .getMessageImageNames(view.getContext(), DeviceModel.DW),
                    GroupChatMessageTabActivity.instance, DeviceModel.DW);
            activity.binding.emojiRecyclerView.setAdapter(adapter2);
            // An open sheet is closed; a hidden one is opened below.
            if (activity.binding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
                activity.hideEmojiSheet();
                break;
            }
            activity.binding.bottomSheetEmoji.setVisibility(View.VISIBLE);
            // Keeps the content above the emoji sheet.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_sheet_emoji);
            activity.binding.contentLayout.setLayoutParams(params);
            // The keyboard is hidden only on the opening path, after the sheet is made visible.
            KeyboardUtils.hideKeyboard(activity);
        }
        }
    }
}
