/*
 * Runs one of several unrelated jobs, chosen by the action code, on the two objects stored at
 * construction. Each case casts first and second to the types its job expects. The app-specific
 * cases do the following: delete a contact, load an avatar into the image cache and store its
 * picture key, pick which group chat creation screen to launch, and check whether a kid's device
 * number is linked to a band. Cases 2, 3 and 9 hand their follow-up work to the main thread
 * through AppUtils. The remaining cases only forward both objects to a static library method.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.invocation.invoker.ScreenRecordingFab;
import com.instabug.library.sessionreplay.monitoring.A;
import com.mapbox.common.location.AndroidDeviceLocationProvider;
import com.mapbox.common.location.BaseDeviceLocationProvider;
import com.mapbox.common.location.GetLocationCallback;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.db.dao.KidDao;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.manage_contacts.KidPermissionsAdapter;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;

public final class ActionRunnable3 implements Runnable {
    /**
     * Selects the case in run(). Codes 5, 6 and 7 have no case of their own, so they fall to the
     * default branch, as does any other unlisted code.
     */
    public final int action;
    /**
     * Cast to a different type in each case. If the action and the objects do not match, run()
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ActionRunnable3(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Bitmap loadAvatarSync;
        switch (this.action) {
            case 0:
                A.m((A) this.first, (com.instabug.library.sessionreplay.monitoring.m) this.second);
                return;
            case 1:
                AndroidDeviceLocationProvider.b((BaseDeviceLocationProvider.LocationCancelable) this.first, (GetLocationCallback) this.second);
                return;
            case 2:
                ChatGroupEditAddMembersActivity chatGroupEditAddMembersActivity = (ChatGroupEditAddMembersActivity) this.first;
                GroupMemberList groupMemberList = (GroupMemberList) this.second;
                // Builds a new GroupMemberList from the given one, and that new instance is what
                // the main-thread task receives.
                GroupMemberList groupMemberList2 = new GroupMemberList(groupMemberList);
                AppUtils.postToMainThread(new TaskDispatcher2(2, chatGroupEditAddMembersActivity, groupMemberList2));
                return;
            case 3:
                KidDeviceEntry kidDeviceEntry = (KidDeviceEntry) this.first;
                KidPermissionsAdapter.PermissionViewHolder permissionViewHolder = (KidPermissionsAdapter.PermissionViewHolder) this.second;
                // Builds a command from the kid's first linked device number and runs
                // processCommand on the calling thread. It reads isMdnReliedToBand from the
                // success payload and posts that boolean to the view holder through action 1 of
                // VisibilityRunnable2.
                AppUtils.postToMainThread(new VisibilityRunnable2(1, permissionViewHolder, new BraceletMdnCommand(kidDeviceEntry.kidData.getFirstLinkedDeviceMdn()).processCommand().successPayload.data.isMdnReliedToBand()));
                return;
            case 4:
                FamilyRepository familyRepository = (FamilyRepository) this.first;
                ContactEntity contactEntity = (ContactEntity) this.second;
                // The delete runs through the contacts DAO on whatever thread runs this runnable.
                familyRepository.database.contactsDao().deleteContact(contactEntity);
                return;
            case 8:
                ChatLauncher chatLauncher = (ChatLauncher) this.first;
                FragmentActivity fragmentActivity = (FragmentActivity) this.second;
                Pair memberLists = ChatGroupHelper.loadMemberLists();
                Intent intent;
                // With exactly one wearer, the select step is skipped: that wearer goes to
                // ChatGroupCreateActivity as the filtered devices, with WearerRemaining false.
                // With 0 or 3 wearers, for example, the plain ChatGroupCreateSelectActivity intent
                // is launched with no extras.
                if (((GroupMemberList) memberLists.first).wearers.size() == 1) {
                    intent = new Intent(fragmentActivity, ChatGroupCreateActivity.class);
                    intent.putExtra("FilteredDevices", ChatGroupHelper.toFilteredDevices(((GroupMemberList) memberLists.first).wearers));
                    intent.putExtra("WearerRemaining", false);
                } else {
                    intent = new Intent(fragmentActivity, ChatGroupCreateSelectActivity.class);
                }
                // The launched screen reports back through the chat launcher's
                // groupCreateLauncher.
                chatLauncher.groupCreateLauncher.launch(intent);
                return;
            case 9:
                MediaGalleryAdapter mediaGalleryAdapter = (MediaGalleryAdapter) this.first;
                MediaGalleryItem mediaGalleryItem = (MediaGalleryItem) this.second;
                // The adapter's header action listener target is cast to the gallery activity, so
                // the adapter must belong to a MediaGalleryActivity.
                MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) mediaGalleryAdapter.headerActionListener.target;
                // Tapping an item in the Year view drills down to the Month view for that item. In
                // any other granularity, the item is dispatched as action 6 of DispatchRunnable14.
                if (mediaGalleryActivity.galleryAdapter.granularity == DateUnit.Year) {
                    Logger2.e("User choose an item from YEAR list view, so switching to MONTH list view...");
                    AppUtils.runOnMainThread(new TaskRunnable5(mediaGalleryActivity, 1, DateUnit.Month, mediaGalleryItem));
                } else {
                    AppUtils.runOnMainThread(new DispatchRunnable14(6, mediaGalleryActivity, mediaGalleryItem));
                }
                return;
            case 10:
                PictureKey pictureKey = (PictureKey) this.first;
                String str = (String) this.second;
                // A null picture key skips loading, leaves the bitmap null, and so ends the case
                // with nothing cached or stored.
                if (pictureKey != null) {
                    loadAvatarSync = AvatarLoader.loadAvatarSync(pictureKey.uri);
                } else {
                    loadAvatarSync = null;
                }
                if (loadAvatarSync != null) {
                    // The bitmap is cached under its picture key before the database is updated.
                    ImageCacheManager.INSTANCE.putBitmap(pictureKey, loadAvatarSync);
                    FamilyRepository repository = GizmoApp.getRepository();
                    // Always true here, because a non-null bitmap is only possible when pictureKey
                    // was non-null.
                    if (pictureKey != null) {
                        KidDao kidsDao = repository.database.kidsDao();
                        // The second object is passed as the first argument of
                        // updateKidPictureKey.
                        String str2 = pictureKey.path;
                        // A null path is stored as Uri.EMPTY.
                        kidsDao.updateKidPictureKey(str, str2 == null ? Uri.EMPTY : Uri.parse(str2));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ScreenRecordingFab.b((ScreenRecordingFab) this.first, (Activity) this.second);
                return;
            case 12:
                com.instabug.bug.ui.promptoptions.a.b((Activity) this.first, (Intent) this.second);
                return;
            case 13:
                com.instabug.apm.appflow.manager.b.k((com.instabug.apm.appflow.manager.b) this.first, (com.instabug.apm.model.e) this.second);
                return;
            case 14:
                com.instabug.anr.b.q((com.instabug.anr.b) this.first, (String) this.second);
                return;
            case 15:
                com.instabug.library.internal.sharedpreferences.c.d((com.instabug.library.internal.sharedpreferences.c) this.first, (SharedPreferences.OnSharedPreferenceChangeListener) this.second);
                return;
            case 16:
                com.instabug.apm.webview.webview_trace.handler.d.c((com.instabug.apm.webview.webview_trace.handler.d) this.first, (WebView) this.second);
                return;
            // Catches every code without its own case, including 5 to 7.
            default:
                com.instabug.apm.fragment.d.f((com.instabug.apm.fragment.d) this.first, (String) this.second);
                return;
        }
    }
}
