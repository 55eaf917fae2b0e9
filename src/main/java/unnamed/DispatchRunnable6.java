/*
 * Runs one of many small deferred actions, chosen by an integer id, against a single stored
 * object. The constructor stores the object and the id in final fields. run() switches on the id,
 * casts the object to the type that case expects and performs one step: enabling or disabling a
 * button, selecting a tab, logging a contact update, rebuilding the connectivity monitor before
 * landing continues, finishing a profile screen, marking notifications read, closing a stream,
 * starting the profile activity, or handing the object to a static library helper. The caller must
 * pair each id with an object of the matching type, or the cast throws ClassCastException when
 * run() executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.Instabug;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;

import java.nio.ByteBuffer;
import java.util.stream.IntStream;

import org.webrtc.JavaI420Buffer;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the branch in run(); ids without their own case fall to the default branch.
     */
    public final int dispatchId;
    public final Object target;

    public DispatchRunnable6(Object targetInstance, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = targetInstance;
    }

    @Override
    public final void run() {
        int dispatchId = this.dispatchId;
        Object targetInstance = this.target;
        // Some cases return and others break; both end run(), since nothing follows the switch.
        switch (dispatchId) {
        	case 0:
        		final ReplaceFailPage failPage = (ReplaceFailPage)targetInstance;
        		// Moves the fail page's flow to the replaceSupport step.
        		failPage.flow.selectTab(ReplaceDeviceStep.replaceSupport);
        		return;
            case 2:
                ((GroupChatMessageTabActivity) targetInstance).binding.actionButton.setEnabled(true);
                return;
            case 3:
                Instabug.q((WelcomeMessage.State) targetInstance);
                return;
            case 4:
                JavaI420Buffer.a((ByteBuffer)targetInstance);
                return;
            case 5:
                final BuddyRequestRemoveCallback callback = (BuddyRequestRemoveCallback)targetInstance;
                // Takes the device id from the callback's contact, wraps it in a contact update
                // and hands that to the event tracker.
                PrivacyEventTracker.log(ContactUpdateFactory.buildContactUpdateWithPhone(callback.contact.getDeviceId()));
                break;
            case 6:
            	final LandingActivity activity = (LandingActivity)targetInstance;
                // The monitor is rebuilt on the app instance before landing continues, so code
                // reached from continueLanding sees the new instance; each run of this case
                // replaces any earlier one.
                ConnectivityMonitor.instance = new ConnectivityMonitor(GizmoApp.instance);
                activity.continueLanding();
                break;
            case 7:
            	final MediaGalleryActivity adapter = (MediaGalleryActivity)targetInstance;
                adapter.galleryAdapter.infoHeaderBinding.actionButton.setEnabled(false);
                break;
            case 8:
            	final ProfileResetCallback callback2 = (ProfileResetCallback)targetInstance;
            	final MyProfileFragment fragment = callback2.fragment;
            	fragment.binding.primaryButton.requestFocus();
            	// The activity is finished only while the fragment is still attached, because a
            	// detached fragment returns null from getActivity().
            	if(fragment.getActivity() != null) { fragment.getActivity().finish();}
                break;
            case 11:
            	NotificationResponse notification = (NotificationResponse)targetInstance;
            	GizmoApp.getRepository().markNotificationsRead(notification.deviceId);
                break;
            case 12:
            	((IntStream)targetInstance).close();
                break;
            case 13:
            	final Activity callerActivity = (TabsActivity)targetInstance;
                int responseCode = MyProfileActivity.REQUEST_CODE;
                callerActivity.startActivity(new Intent(callerActivity, MyProfileActivity.class));
                break;
            case 15:
                com.instabug.survey.announcements.a.r((com.instabug.survey.announcements.a)targetInstance);
                break;
            case 16:
                com.instabug.bug.screenshot.a.g((Activity)targetInstance);
                break;
            case 17:
                com.instabug.apm.screenloading.manager.b.e((com.instabug.apm.screenloading.manager.b)targetInstance);
                break;
            case 18:
                com.instabug.bug.onboardingbugreporting.utils.b.g((com.instabug.bug.onboardingbugreporting.utils.b)targetInstance);
                break;
            case 19:
                com.instabug.survey.d.b((com.instabug.survey.d)targetInstance);
                break;
            case 20:
                com.instabug.apm.lifecycle.d.d((com.instabug.apm.lifecycle.d)targetInstance);
                break;
            // Catches every id without its own case, such as 1, 9, 10, 14 or 21, so the target
            // must then be a com.instabug.library.visualusersteps.p.
            default:
                com.instabug.library.visualusersteps.p.b((com.instabug.library.visualusersteps.p)targetInstance);
                break;
        }
    }
}
