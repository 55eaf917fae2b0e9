/*
 * Saves a phone number to an account profile and then reports the outcome of a profile update to a
 * registration step. doInBackground writes the profile locally, sends the remote update and keeps
 * its result; onPostExecute then shows a failure dialog, moves on to number verification, or falls
 * back to a token check that either starts pairing or reports an expired session.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * doInBackground fills loadResult, and onPostExecute reads it. If onPostExecute comes first, loadResult
 * is null and the session check runs.
 */
public final class SignInTask implements AsyncWork
{
	public ApiResult2<?> loadResult;
	public final RegisterKidDeviceProcessingStep listener;
	public final AccountProfileEntity account;
	public final PhoneNumber phoneNumber;
	public final Context context;

	public SignInTask(RegisterKidDeviceProcessingStep listener, AccountProfileEntity account, PhoneNumber phoneNumber, Context context)
	{
		this.listener = listener;
		this.account = account;
		this.phoneNumber = phoneNumber;
		this.context = context;
	}

	@Override
	public final void onPostExecute(Object respObj)
	{
		Void response = (Void) respObj;
		ApiResult2 loadResult = (ApiResult2) this.loadResult;
		Context ctx = this.context;
		RegisterKidDeviceProcessingStep listener = this.listener;
		// A missing result and an AuthenticationException take the same branch, so an auth failure
		// is settled by the stored access token rather than by a dialog.
		if (loadResult != null && !(loadResult.systemException instanceof AuthenticationException))
		{
			if (!loadResult.isSuccess())
			{
				GenericMessageBox dialog = FailureDialogs.createFailureDialog(ctx, this.loadResult);
				dialog.failureListener = new DelegatingCallback(this, 7);
				dialog.show2();
			}
			else
			{
				listener.launchVerifyMdn(this.account);
			}
		}
		else
		{
			if (TokenSessionManager.getAccessToken() != null)
			{
				listener.startPairing();
			}
			else
			{
				TokenSessionManager.showSessionExpiredDialog(ctx);
			}
		}
	}

	@Override
	@Nullable
	public final Object doInBackground()
	{
		PhoneNumber phoneNumber = this.phoneNumber;
		AccountProfileEntity accountProfileEntity = this.account;
		// The number is set on the entity and stored locally before the remote update, so the
		// update task receives the profile with the new number.
		accountProfileEntity.setPhoneNumber(phoneNumber);
		GizmoApp.getRepository().updateAccountProfileSync(accountProfileEntity);
		// onPostExecute casts this result to ApiResult2.
		this.loadResult = new com.cybemex.gizmoguard.api.GPAPS.AccountCalls.UpdateUserProfileTask(accountProfileEntity).processCommand();
		// Returning null means respObj in onPostExecute is always null; the real outcome travels
		// only through loadResult.
		return null;
	}
}
