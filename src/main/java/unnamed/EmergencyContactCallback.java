package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Result of setting a kid's emergency contact from the contacts list. The task has written the
 * contacts; on success the list is redrawn, errors take the usual dialog.
 */
public final class EmergencyContactCallback extends ErrorDialogHandler {
    public final ContactViewModel viewModel;
    public final FragmentActivity activity;

    public EmergencyContactCallback(ContactViewModel contactViewModel, FragmentActivity fragmentActivity, Context context) {
        super(context);
        this.viewModel = contactViewModel;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        KidContactAdapter adapter = this.viewModel.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.viewModel.updateSectionUi();
    }
}
