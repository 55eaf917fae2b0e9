/*
 * Keeps the group-chat message box's text size, length counter and send state in step with its
 * contents on every edit. Only onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

import java.util.Locale;

public final class MessageTextWatcher implements TextWatcher {

    public final GroupChatMessageTabActivity activity;

    public MessageTextWatcher(GroupChatMessageTabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Update the text size of the main editText to the regular size if the message isn't empty
        if (!TextUtils.isEmpty(s))
        {
            // The size is set in pixels because getDimension returns a pixel value.
            activity.binding.messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.message_et_text_size));
        }
        else
        {
            activity.binding.messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.message_et_text_size_hint));
        }
        // Above 120 characters nothing else runs, so messageLength and the counter keep their last
        // values. At 45 characters the counter reads "45/120" before updateSendState runs.
        if (s.length() > 120)
            return;

        activity.messageLength = s.length();
        if (activity.binding != null)
        activity.binding.counterText.setText(String.format(Locale.getDefault(), "%d/%d", activity.messageLength, 120));


        activity.updateSendState();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
