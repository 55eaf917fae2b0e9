/*
 * Runs an AsyncWork in the background while a processing dialog is on screen; both fields are
 * optional and must be set before the task executes.
 */
package unnamed;

import com.norveno.shared.interactBoxes.ProcessingDialog;

public final class ProgressTask<S> extends AsyncTaskBase<Void, Void, S> {

    public ProcessingDialog progressDialog = null;
    public AsyncWork<S> action = null;

    @Override
    public final void onPreExecute() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Logger2.logException(e, "The progress can't be shown!");
        }
    }

    @Override
    public final S doInBackground(Void... args) {
        return action == null ? null : action.doInBackground();
    }

    @Override
    public final void onPostExecute(S result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (action != null) {
            action.onPostExecute(result);
        }
    }

    @Override
    public final void onCancelled() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
