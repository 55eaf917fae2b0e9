/*
 * Reacts to keyboard visibility changes on a MessageFragment. It stores the visibility in
 * forceSend, sets the send icon and SEND mode, and scrolls to the last message. When the keyboard
 * opens, it resets the input bar, hides the dots and hides the bottom bar. When it closes, it
 * restores the dots and the bottom bar and refreshes the send button. target and argument are cast
 * on every call, so values of other types throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;


/**
 * Keyboard changes on the MessageFragment's screen: target is the fragment, argument its Context.
 */
public final class MessageFragmentListener implements KeyboardVisibilityDetector.VisibilityListener {
    public final Object target;
    public final Object argument;

    public MessageFragmentListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        MessageFragment fragment = (MessageFragment) this.target;
        Context context = (Context) this.argument;
        fragment.forceSend = visible;
        // The same emoji-sheet check is repeated in the closed branch, and the open branch sets
        // the dots to GONE anyway.
        if (fragment.viewBinding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
            fragment.viewBinding.ivMessageDots.setVisibility(View.GONE);
        } else {
            fragment.viewBinding.ivMessageDots.setVisibility(View.VISIBLE);
        }

        fragment.viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
        fragment.sendMode = MessageFragment.SendMode.SEND;
        // Scrolls to size minus 1, which is -1 when the list is empty.
        fragment.layoutManager.scrollToPosition(fragment.adapter.items.size() - 1);
        if (visible) {
            fragment.resetInputBar();
            fragment.viewBinding.ivMessageDots.setVisibility(View.GONE);
            FragmentActivity activity = fragment.getActivity();
            // The bottom bar changes only inside TabsActivity; a null activity fails instanceof
            // and is skipped.
            if (activity instanceof TabsActivity) {
                ((TabsActivity) activity).setBottomBarVisible(false);
            }
        } else {
            if (fragment.viewBinding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
                fragment.viewBinding.ivMessageDots.setVisibility(View.GONE);
            } else {
                fragment.viewBinding.ivMessageDots.setVisibility(View.VISIBLE);
            }

            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof TabsActivity) {
                ((TabsActivity) activity).setBottomBarVisible(true);
            }

            // Runs only when the keyboard closes, after sendMode was already set to SEND above.
            fragment.updateSendButton();
        }

    }
}
