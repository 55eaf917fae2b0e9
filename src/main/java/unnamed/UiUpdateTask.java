/*
 * Runs one of four UI follow-up actions chosen by taskType, with owner as the receiver and arg1
 * and arg2 as its inputs. The first constructor takes the type directly; the second fixes it at 3,
 * which reaches the default branch. Each case casts the stored objects to its own types, such as a
 * sign-in activity, a chat group editor or a media load callback, so they must match the chosen
 * case or run throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.SignInGoogleFragment;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaLoadCallback;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmopal.R;

public final class UiUpdateTask implements Runnable
{
	public final int taskType;
	public final Object owner;
	public final Object arg2;
	public final Object arg1;

	public UiUpdateTask(Object owner, int taskType, Object arg1, Object arg2)
	{
		this.taskType = taskType;
		this.owner = owner;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public UiUpdateTask(com.instabug.bug.proactivereporting.ui.b owner, String arg2, Long arg1)
	{
		this.taskType = 3;
		this.owner = owner;
		this.arg2 = arg2;
		this.arg1 = arg1;
	}

	@Override
	public final void run()
	{
		int taskType = this.taskType;
		// The local named owner holds arg1 and instance holds the owner field; the case bodies use
		// these locals, not the fields.
		final Object owner = this.arg1;
		final Object arg2 = this.arg2;
		final Object instance = this.owner;
		switch (taskType)
		{
			case 0:
				{

					AuthLandingSignInActivity authLandingSignInActivity = (AuthLandingSignInActivity) instance;
					TrimmedString idToken = (TrimmedString) owner;
					String fullName = (String) arg2;
					SignInGoogleFragment signInGoogleFragment = authLandingSignInActivity.signInGoogleFragment;
					AuthSession authSession = new AuthSession(idToken, fullName);
					// getClass throws NullPointerException if the fragment is null, before any
					// work is queued.
					signInGoogleFragment.getClass();
					AppUtils.runOnMainThread(new ContactsRefreshEvent(signInGoogleFragment, 15));
					signInGoogleFragment.signInWithGoogle(authLandingSignInActivity, authSession);

				}
				break;
			case 1:
				{
					int i = 0;

					ChatGroupEditMembersActivity chatGroupEditMembersActivity = (ChatGroupEditMembersActivity) instance;
					GroupMemberList groupMemberList = (GroupMemberList) owner;
					ChatGroupEntity chatGroupEntity = (ChatGroupEntity) arg2;
					// i stays 0 throughout and serves both as the first VisibilityRunnable
					// argument and as the zero counts shown when there is no group.
					AppUtils.runOnMainThread(new VisibilityRunnable(i, chatGroupEditMembersActivity, false));
					chatGroupEditMembersActivity.membersAdapter.updateItems(groupMemberList, groupMemberList);
					String string;
					String string2;
					if (chatGroupEntity != null)
					{
						// With a group, the first text reports selected members as currentState's
						// size against the adapter's item count, for example 2 of 5.
						string = chatGroupEditMembersActivity.getString(R.string.manage_chat_group_members_selected, Integer.valueOf(chatGroupEditMembersActivity.membersAdapter.currentState.size()), Integer.valueOf(chatGroupEditMembersActivity.membersAdapter.getItemCount()));
						string2 = chatGroupEditMembersActivity.getString(R.string.manage_chat_group_about_msg, Integer.valueOf(chatGroupEditMembersActivity.membersAdapter.getItemCount()));
					}
					else
					{
						string = chatGroupEditMembersActivity.getString(R.string.manage_chat_group_members_selected, i, i);
						string2 = chatGroupEditMembersActivity.getString(R.string.manage_chat_group_about_msg, i);
					}
					chatGroupEditMembersActivity.binding.membersSelectedText.setText(string);
					chatGroupEditMembersActivity.binding.aboutText.setText(string2);
				}
				break;
			case 2:
				{
					MediaLoadCallback mediaLoadCallback = (MediaLoadCallback) instance;
					Bitmap bitmap = (Bitmap) owner;
					MediaGalleryAdapter.VideoViewHolder videoViewHolder = (MediaGalleryAdapter.VideoViewHolder) arg2;
					// A loaded thumbnail clears the subtitle and shows the bitmap; a null bitmap
					// instead posts a TaskDispatcher for the callback's media and holder to the
					// main thread.
					if (bitmap != null)
					{
						videoViewHolder.binding.subtitleText.setText((CharSequence) null);
						videoViewHolder.binding.icon.setImageBitmap(bitmap);
					}
					else
					{
						MediaGalleryItem mediaGalleryItem = mediaLoadCallback.media;
						MediaGalleryAdapter.VideoViewHolder videoViewHolder2 = mediaLoadCallback.callback;
						AppUtils.runOnMainThread(new TaskDispatcher(mediaLoadCallback, mediaGalleryItem, videoViewHolder2));
					}
				}
				break;
			// Any taskType other than 0, 1 or 2 ends here, not only 3.
			default:
				{
					com.instabug.bug.proactivereporting.ui.b.f((com.instabug.bug.proactivereporting.ui.b)instance, (String)arg2, (Long)owner);
				}
				break;
		}
	}
}
