package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Full-screen translucent dialog fragment. forceShow records that a show was requested, so
 * repeated showPanel calls add no second copy until dismiss clears the flag.
 */
public abstract class PanelOverlayDialog extends DialogFragment {

    public boolean forceShow;

    public TutorialStepCallback callback;

    /**
     * @return true if this panel overlay dialog is visible to the user, false otherwise
     */
    public final boolean isPanelShowing() {
        // A fragment that is being removed counts as not showing, even while its dialog is still
        // on screen.
        return getDialog() != null && getDialog().isShowing() && !isRemoving();
    }

    /**
     * @param manager the FragmentManager for this overlay's window
     */
    public final void showPanel(final FragmentManager manager) {
        // ensure the FragmentManager is valid, otherwise we won't be able
        // to show the dialog
        if (manager == null) {
            Logger2.warning("FragmentManager is null! PanelOverlay can't be displayed.");
            return;
        }
        final String tag = getClass().getSimpleName();
        // if the panel is already showing, don't show it again
        if (forceShow || isPanelShowing()) {
            Logger2.logWithTag("PanelOverlay", "already shown %s", tag);
        } else {
            try {
                // If a fragment is already registered under this class's simple name, that
                // fragment is dismissed before this one is shown.
                final Fragment registered = manager.findFragmentByTag(tag);
                if (registered instanceof DialogFragment) {
                    Logger2.logWithTag("PanelOverlay", "will dismiss %s", tag);
                    ((DialogFragment) registered).dismiss();
                }
                Logger2.logWithTag("PanelOverlay", "will show %s", tag);
                show(manager, tag);
            } catch (Exception e) {
                Logger2.error(e, "PanelOverlay can't be shown.");
            }
        }
        // This is set even when show threw or was skipped, so later showPanel calls do nothing
        // until dismiss resets it.
        forceShow = true;
    }

    /**
     * Dismisses the dialog if it is showing or was requested to be shown,
     * even when it is not displayed yet.
     */
    @Override
    public final void dismiss() {
        // only actually dismiss the dialog if panel is showing or was previously 'shown'
        if  (forceShow || isPanelShowing()) {
            // Allows state loss: onDestroy comes here after the host has saved its state.
            super.dismissAllowingStateLoss();
            Logger2.debug("dismissForced %s", getClass().getSimpleName());
        }
        // This is cleared even when nothing was dismissed, so the next showPanel shows the dialog
        // again.
        forceShow = false;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The content view and the window both use MATCH_PARENT, so the overlay covers the whole
        // window.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        final View dialogContent = new RelativeLayout(getActivity());
        dialogContent.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(dialogContent);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            Logger2.warning("dialog.getWindow() return null, perhaps not ready yet?");
        }

        return dialog;
    }

    @Override
    public final void onDestroy() {
        // Teardown goes through dismiss so that forceShow is reset.
        dismiss();
        super.onDestroy();
    }

}
