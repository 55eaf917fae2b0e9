/*
 * Runs one of many unrelated actions on a single target, chosen by the action number given at
 * construction, so one Runnable class serves every caller that posts work to a thread. Each branch
 * casts target to the type its action expects, so a mismatched pair makes run throw
 * ClassCastException. The branches build chat group member lists, wire up screens, start a
 * feedback e-mail chooser, save a location, or forward the target to library hooks.
 */
package unnamed;

import androidx.core.app.ShareCompat;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;


import com.instabug.crash.CrashPlugin;
import com.instabug.library.sessionreplay.D;
import com.mapbox.common.LifecycleService;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;
import com.cybemex.gizmoguard.flow.notification.LocationHistoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and so also fixes the type that target must have.
     */
    public final int action;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Passed as the kind of the helper runnables created below; case 0 also passes a literal 0
        // with the same value.
        int kind = 0;
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChatGroupCreateActivity chatGroupCreateActivity = (ChatGroupCreateActivity) obj;
                // Visibility runnables are posted with true before the member lists are built and
                // with false after, so they bracket the list building.
                AppUtils.runOnMainThread(new VisibilityRunnable2(kind, chatGroupCreateActivity, true));
                String[] stringArrayExtra = chatGroupCreateActivity.getNonNullIntent().getStringArrayExtra("FilteredDevices");
                // A missing "FilteredDevices" extra becomes an empty list instead of null, so
                // membersFromDevices always receives a list.
                GroupMemberList groupMemberListC = ChatGroupHelper.membersFromDevices(stringArrayExtra == null ? new ArrayList() : new ArrayList(Arrays.asList(stringArrayExtra)));
                // The second list copies the owner and then each wearer from the candidate list,
                // in that order.
                GroupMemberList groupMemberList = new GroupMemberList();
                groupMemberList.addMember(groupMemberListC.owner);
                Iterator it = groupMemberListC.wearers.iterator();
                while (it.hasNext()) {
                    groupMemberList.addMember((ChatGroupSettings) it.next());
                }
                AppUtils.runOnMainThread(new VisibilityRunnable2(0, chatGroupCreateActivity, false));
                GroupCandidateAdapter2 groupCandidateAdapter2 = chatGroupCreateActivity.adapter;
                // The limit from app settings is stored before updateItems, so it is in place when
                // the items arrive.
                groupCandidateAdapter2.lastActionIndex = GizmoApp.getRepository().getAppSettings2().chatGroupMaxNumberOfContacts;
                groupCandidateAdapter2.updateItems(groupMemberListC, groupMemberList);
                AppUtils.postToMainThread(new DispatchRunnable3(chatGroupCreateActivity, kind));
                return;
            case 1:
                ChatGroupDetailsActivity chatGroupDetailsActivity = (ChatGroupDetailsActivity) obj;
                chatGroupDetailsActivity.binding.recyclerView.setAdapter(chatGroupDetailsActivity.adapter);
                // The adapter is attached before observing, so updates the observer makes reach a
                // recycler that already shows it.
                chatGroupDetailsActivity.groupLiveData.observe(chatGroupDetailsActivity, new LiveDataObserver4(chatGroupDetailsActivity, kind));
                return;
            case 2:
                ChatGroupEditAddMembersActivity chatGroupEditAddMembersActivity = (ChatGroupEditAddMembersActivity) obj;
                // A missing "groupId" extra makes getLongExtra return 0, which is then looked up
                // like any other id.
                chatGroupEditAddMembersActivity.chatGroup = GizmoApp.getRepository().getChatGroup2(chatGroupEditAddMembersActivity.getIntent().getLongExtra("groupId", 0L));
                chatGroupEditAddMembersActivity.originalGroup = new GroupMemberList(chatGroupEditAddMembersActivity.chatGroup);
                GroupMemberList groupMemberListB = ChatGroupHelper.membersFromGroup(chatGroupEditAddMembersActivity.chatGroup);
                chatGroupEditAddMembersActivity.membersAdapter.lastActionIndex = GizmoApp.getRepository().getAppSettings2().chatGroupMaxNumberOfContacts;
                AppUtils.executeAsync(new ActionRunnable3(2, chatGroupEditAddMembersActivity, groupMemberListB));
                return;
            case 4:
                ((CrashPlugin) obj).subscribeOnSDKEvents();
                return;
            // The pager index is the step's ordinal, so page order must follow the declaration
            // order of ReplaceDeviceStep.
            case 5:
                ((ErrorConsumer) obj).target.pager.setCurrentItem(ReplaceDeviceStep.replaceDone.ordinal(), true);
                return;
            case 6:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) obj;
                AppUtils.runOnMainThread(new DispatchRunnable3(deviceSettingsFragment, 4));
                return;
            case 7:
                Context context = (Context) obj;
                PackageManager packageManager = GizmoApp.instance.getPackageManager();
                PackageInfo packageInfo = null;
                // If the package lookup fails, the exception is swallowed and packageInfo stays
                // null, which selects the subject without a version below.
                try {
                    packageInfo = packageManager.getPackageInfo(GizmoApp.instance.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                ProfileEntity profileEntity = GizmoApp.session.accountProfile;
                // A missing profile or phone number gives an empty string, so the subject then
                // ends with the dash and space.
                String phoneNumber = (profileEntity == null || profileEntity.getPhoneNumber() == null) ? "" : GizmoApp.session.accountProfile.getPhoneNumber().toString();
                // There are two subject forms: with a versionName, the version goes between the
                // app name and " Android Feedback - "; otherwise a fixed prefix with no version is
                // used. Both end with the phone number.
                String subject = (packageInfo == null || packageInfo.versionName == null) ? StringUtils.concat("GizmoHub V Android Feedback - ", phoneNumber) : MultiHelper.appendAll(new StringBuilder("GizmoHub "), packageInfo.versionName, " Android Feedback - ", phoneNumber);
                String body = ReportTextBuilder.build(GizmoApp.getRepository(), context);
                ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(context);
                Intent intent = builder.getIntent();
                builder.addEmailTo("app.feedback@mail.example");
                // an e-mail: the chooser offers the mail apps
                builder.setType("message/rfc822");
                // Subject and body are set on the builder's intent directly, before the chooser
                // shows it; the broadcast hands the application context, so the chooser starts a
                // task of its own.
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                // The flag goes on the chooser intent, which is the one started, not on the inner
                // share intent.
                context.startActivity(builder.createChooserIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 8:
                LifecycleService.a((Function1) obj);
                return;
            case 9:
                LocationHistoryFragment locationHistoryFragment = (LocationHistoryFragment) obj;
                FamilyRepository repository = GizmoApp.getRepository();
                // The single location is wrapped in a one-element LocationList to match the DAO's
                // add-or-update call.
                LocationList locations = new LocationList();
                locations.add(locationHistoryFragment.location);
                repository.database.devicesDao().addOrUpdateLocations(locations);
                return;
            case 10:
                MediaGalleryAdapter mediaGalleryAdapter = (MediaGalleryAdapter) obj;
                CallbackAdapter4 callbackAdapter4 = mediaGalleryAdapter.itemActionListener;
                // The count is copied as an int, so the main-thread runnable gets the size at this
                // moment even if the selection changes before it runs.
                int size = mediaGalleryAdapter.selectedIds.size();
                // The listener's target must be a MediaGalleryActivity, or this cast fails.
                MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) callbackAdapter4.target;
                AppUtils.postToMainThread(new DispatchRunnable2(mediaGalleryActivity, size, 2));
                return;
            case 11:
                ((MessageFragment) obj).viewBinding.ivMessageRecordProcess.setEnabled(true);
                return;
            case 12:
                TabsActivity tabsActivity = (TabsActivity) obj;
                TabsActivity current = TabsActivity.instance;
                tabsActivity.selectTab(PageTab.Conversations, false);
                return;
            case 13:
                // This case, the two after it, case 16 and the default only pass the target on to
                // library hooks after casting; the default catches every action number not matched
                // above.
                com.instabug.bug.internal.video.b.a((com.instabug.bug.internal.video.b) obj);
                return;
            case 14:
                com.instabug.apm.appflow.manager.b.i((com.instabug.apm.appflow.manager.b) obj);
                return;
            case 15:
                com.instabug.library.sessionreplay.monitoring.l.f((com.instabug.library.sessionreplay.monitoring.l) obj);
                return;
            case 16:
                ((D) obj).a();
                return;
            default:
                com.instabug.library.visualusersteps.p.h((com.instabug.library.sessionreplay.model.c) obj);
                return;
        }
    }
}
