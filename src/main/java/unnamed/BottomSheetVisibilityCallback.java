/*
 * Reacts to a bottom sheet on the group chat tab screen: it zeroes the sheet's vertical
 * translation on the first slide event it sees, and keeps the activity's hiddenStateView visible
 * only while the sheet is hidden.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;

public final class BottomSheetVisibilityCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final GroupChatMessageTabActivity activity;
    /**
     * Starts true and is cleared on the first onSlide, so the translation reset happens once per
     * callback instance.
     */
    public boolean firstSlide = true;

    public BottomSheetVisibilityCallback(GroupChatMessageTabActivity groupChatMessageTabActivity) {
        super();
        this.activity = groupChatMessageTabActivity;
    }

    @Override
    public final void onSlide(@NonNull View view, float f) {
        if (this.firstSlide) {
            this.firstSlide = false;
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onStateChanged(@NonNull View view, int i) {
        GroupChatMessageTabActivity groupChatMessageTabActivity = this.activity;
        if (i == BottomSheetBehavior.STATE_HIDDEN) {
            // INVISIBLE keeps the view's layout space in every other state.
            groupChatMessageTabActivity.binding.hiddenStateView.setVisibility(View.VISIBLE);
        } else {
            groupChatMessageTabActivity.binding.hiddenStateView.setVisibility(View.INVISIBLE);
        }
    }
}
