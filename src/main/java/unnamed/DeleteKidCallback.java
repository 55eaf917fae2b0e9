/*
 * Handles the result of removing a kid, and both outcomes are passed on to the owner's callback.
 * On success, when tracking is enabled, a DELETE privacy event for the wearer is logged first,
 * tagged with the kid profile id.
 */
package unnamed;

import android.content.Context;

public final class DeleteKidCallback extends ErrorDialogHandler {
    public final KidDissociationHandler owner;

    public DeleteKidCallback(KidDissociationHandler kidDissociationHandler, Context context) {
        super(context);
        this.owner = kidDissociationHandler;
    }

    @Override
    public final void onError(ApiResult2 apiResult2) {
        this.owner.callback.onError(apiResult2);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        if (PrivacyEventTracker.isEnabled()) {
            String id = this.owner.kidData.getKidProfile().getId();
            PrivacyEvent event = new ProcessingRequest(PrivacyEvent.ActionType.DELETE, PrivacyEvent.CategoryType.WEARER);
            event.identifier = id;
            PrivacyEventTracker.log(event);
        }
        // The result type is Void, so the owner's callback gets null.
        this.owner.callback.onSuccess(null);
    }
}
