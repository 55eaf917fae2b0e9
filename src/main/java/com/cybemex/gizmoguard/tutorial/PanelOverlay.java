/*
 * Shows one step of a tutorial as a full-screen translucent dialog and marks that step completed
 * when the user taps it. The caller builds it with a TutorialController and must call
 * setTutorialStep before the fragment reaches onActivityCreated, which reads the stored step to
 * choose which of the three included panels to show. onCreateDialog supplies the translucent
 * full-screen window. onCreateView inflates the overlay layout and binds the panel fields.
 * onViewCreated makes a tap on the root panel call finishTutorial.
 */
package com.cybemex.gizmoguard.tutorial;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.AvatarLoader;
import unnamed.TutorialController;
import unnamed.TutorialType;

public class PanelOverlay extends DialogFragment {
    /**
     * Root panel of the overlay; onViewCreated makes a tap on it end the current step, and its
     * context is used for the follow-up message dialog.
     */
    @BindView(R.id.rlTutorial)
    public RelativeLayout rlTuto;

    /**
     * Visible only while the step is TUTO_DASHBOARD.
     */
    @BindView(R.id.rlIncludeTutoDashboard)
    public RelativeLayout rlIncludeTutoDashboard;

    /**
     * Visible only while the step is TUTO_CONTACTS.
     */
    @BindView(R.id.rlIncludeTutoManage)
    public RelativeLayout rlIncludeTutoContact;

    /**
     * Visible only while the step is TUTO_DEVICES.
     */
    @BindView(R.id.rlIncludeTutoSettings)
    public RelativeLayout rlIncludeTutoDevices;

    public final TutorialController tutorialController;
    /**
     * Step to display and later mark completed; it is null until setTutorialStep is called.
     */
    public TutorialType tutorialStep;

    public PanelOverlay(TutorialController tutorialController) {
        this.tutorialController = tutorialController;
    }

    /**
     * The dialog is dismissed first, then the step is marked completed, and isTurnOnNeeded is
     * checked only after that; when it returns true, a message dialog opens on rlTuto's context.
     */
    public final void finishTutorial() {
        dismiss();
        tutorialController.markCompleted(tutorialStep);
        if (tutorialController.isTurnOnNeeded()) {
            Dialogs.createMessageDialog(rlTuto.getContext(), getString(R.string.turn_on_guide_message));
        }
    }

    public final void showTutorialStep(TutorialType step) {
        // Exactly one panel is left visible for the three known steps. For example, TUTO_DEVICES
        // sets the dashboard and contact panels to GONE and the devices panel to VISIBLE.
        rlIncludeTutoDashboard.setVisibility(step == TutorialType.TUTO_DASHBOARD ? View.VISIBLE : View.GONE);
        rlIncludeTutoContact.setVisibility(step == TutorialType.TUTO_CONTACTS ? View.VISIBLE : View.GONE);
        rlIncludeTutoDevices.setVisibility(step == TutorialType.TUTO_DEVICES ? View.VISIBLE : View.GONE);

        switch (step) {
            case TUTO_DASHBOARD:
            case TUTO_CONTACTS:
            case TUTO_DEVICES:
                break;
            // Any other step leaves all three panels GONE and closes the overlay, because there is
            // nothing to show.
            default:
                dismiss();
                break;
        }
    }

    public void setTutorialStep(TutorialType step) {
        tutorialStep = step;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on tutorialStep having been set before the fragment was shown.
        showTutorialStep(tutorialStep);

        // For the contacts step, a round letter avatar is drawn into the ImageView in the view
        // tree tagged "roundedPhoto"; if no such view is found, this is skipped.
        if (tutorialStep == TutorialType.TUTO_CONTACTS) {
            ImageView photo = (ImageView) AppFlags.findViewByTag((ViewGroup) getView(), "roundedPhoto");
            if (photo != null) {
                photo.setImageBitmap(AvatarLoader.createCircledLetterAvatar("Liss Tree"));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A translucent theme with no title bar lets the app show through around the panels.
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);

        // An empty RelativeLayout is set as the content, and the window is stretched to match its
        // parent in both directions so the dialog covers the screen. The visible overlay comes
        // from onCreateView.
        RelativeLayout viewGroup = new RelativeLayout(getActivity());
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(viewGroup);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.layout_tuto_overlay, container);
        // Fills the @BindView fields from the inflated view; onViewCreated and showTutorialStep
        // depend on them being set.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlTuto.setOnClickListener(v -> finishTutorial());
    }
}
