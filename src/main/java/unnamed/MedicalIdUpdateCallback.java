package unnamed;

import android.content.Context;

/**
 * Re-enables the action button on loading and on error, and hands a success over to the host fragment.
 */
public final class MedicalIdUpdateCallback extends ErrorDialogHandler {
    public final MedicalIdFragment fragment;

    public MedicalIdUpdateCallback(MedicalIdFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onLoading() {
        // Set before the base handler runs, so the button is usable again even if that handler
        // throws.
        fragment.binding.saveButton.setEnabled(true);
        super.onLoading();
    }

    @Override
    public final void onError(ApiResult2 result) {
        fragment.binding.saveButton.setEnabled(true);
        super.onError(result);
    }

    @Override
    public final void onSuccess(Object result) {
        // A success skips the base handling and leaves the button as it is.
        fragment.getNavigationCallback().navigateBack();
    }
}
