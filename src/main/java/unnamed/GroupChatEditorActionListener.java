/*
 * Handles the IME action from the group chat's message input: on Done it hides the keyboard,
 * clears the input's focus, stores the typed text in the activity's inputText and asks the
 * activity to apply it.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;

public final class GroupChatEditorActionListener implements TextView.OnEditorActionListener {
    public final GroupChatMessageTabActivity activity;

    public GroupChatEditorActionListener(GroupChatMessageTabActivity groupChatMessageTabActivity) {
        this.activity = groupChatMessageTabActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        GroupChatMessageTabActivity groupChatMessageTabActivity = this.activity;
        // 6 is EditorInfo.IME_ACTION_DONE; every other action is left to default handling.
        if (i != 6) {
            return false;
        }
        KeyboardUtils.hideKeyboardFor(textView);
        groupChatMessageTabActivity.binding.messageInput.clearFocus();
        groupChatMessageTabActivity.inputText = groupChatMessageTabActivity.binding.messageInput.getText().toString();
        groupChatMessageTabActivity.inputText = textView.getText().toString();
        groupChatMessageTabActivity.applyInputText();
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
