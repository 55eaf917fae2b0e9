/*
 * Runs after a group-creation check on the selection screen. It queues the loading update and
 * re-enables the next button. It then either opens the group creation screen or shows a dialog
 * explaining the check. The create screen receives the filtered selected devices and whether some
 * candidates were left unselected.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import androidx.core.text.HtmlCompat;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;
import com.cybemex.gizmopal.R;

public final class GroupChatCreateCheckTask implements Runnable {
    public final ChatGroupCreateSelectActivity activity;
    public final boolean openCreateScreen;

    public GroupChatCreateCheckTask(ChatGroupCreateSelectActivity activity, boolean openCreateScreen) {
        this.activity = activity;
        this.openCreateScreen = openCreateScreen;
    }

    @Override
    public final void run() {
        ChatGroupCreateSelectActivity activity = this.activity;
        // run changes a view directly, so it must itself run on the main thread.
        AppUtils.runOnMainThread(new ChatGroupSelectLoadingRunnable(0, activity, false));
        activity.binding.nextButton.setEnabled(true);
        if (this.openCreateScreen) {
            Intent intent = new Intent(activity, ChatGroupCreateActivity.class);
            intent.putExtra("FilteredDevices", ChatGroupHelper.toFilteredDevices(activity.firstAdapter.currentState.wearers));
            // True when fewer wearers are selected than the adapter holds. Example: 2 of 5 gives
            // true.
            intent.putExtra("WearerRemaining", activity.firstAdapter.currentState.wearers.size() < activity.firstAdapter.getItemCount());
            // The screen is opened through the activity's result launcher, so its result returns
            // to that activity.
            activity.createGroupLauncher.launch(intent);
            return;
        }
        String string = activity.getString(R.string.manage_chat_group_create_check_message);
        // A null string gives an empty message instead of failing.
        SpannableString spannableString = string == null ? new SpannableString("") : new SpannableString(HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        // replace the default bullets with larger, black ones
        for (BulletSpan bulletSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), BulletSpan.class)) {
            int spanStart = spannableStringBuilder.getSpanStart(bulletSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(bulletSpan);
            // The old span is removed first so each range carries a single bullet.
            spannableStringBuilder.removeSpan(bulletSpan);
            // The gap is 8dp and the radius 3dp, over the old span's range.
            spannableStringBuilder.setSpan(new BulletSpan(DimensionUtils.dpToPx(8.0f), Color.BLACK, DimensionUtils.dpToPx(3.0f)), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        GenericMessageBox genericMessageBox = new GenericMessageBox(activity);
        genericMessageBox.titleTextRes = R.string.manage_chat_group_create_check_title;
        genericMessageBox.titleArgs = null;
        genericMessageBox.messageSpannable = SpannableString.valueOf(spannableStringBuilder);
        // The single button has no listener.
        genericMessageBox.setPrimaryButton(StringIds.btn_got_it, null);
        genericMessageBox.show2();
    }
}
