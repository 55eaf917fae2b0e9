package unnamed;

import android.content.Context;

/**
 * Handles the result of saving a location alert and shows an error dialog when it failed.
 */
public final class AlertErrorCallback extends ErrorObserver
{

	public final LocationAlertFragment fragment;

	public AlertErrorCallback(LocationAlertFragment fragment, Context context)
	{
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onError(Throwable t)
	{
		// A null throwable is not treated as an error. The follow-up is posted to the main thread
		// instead of a dialog being shown.
		if (t == null)
		{
			AppUtils.postToMainThread(new DispatchRunnable3(this, 11));
		}
		else
		{
			CommonDialogs.cantReachGizmoDialog(fragment.getContext(), fragment.device)
			             .show();
		}
	}
}
