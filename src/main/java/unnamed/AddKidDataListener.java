package unnamed;

import com.cybemex.gizmoguard.flow.WearerDetailsFragment;

/**
 * Enables the add-kid page's add button whenever the wearer details form holds valid data.
 */
public final class AddKidDataListener implements WearerDetailsFragment.OnDataChangedListener {
    public final AddKidPage page;

    public AddKidDataListener(AddKidPage page) {
        this.page = page;
    }

    @Override
    public void onDataChanged() {
        // The page drops its binding while shown; a change then has no button to update.
        if (page.binding != null && page.wearerDetails != null) {
            page.binding.btnAdd.setEnabled(page.wearerDetails.validateForm(false));
        }
    }
}
