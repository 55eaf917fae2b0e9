package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.credentials.playservices.HiddenActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.localytics.androidx.InboxRecyclerViewAdapter;
import com.localytics.androidx.SwipeToDeleteCallback;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;

import java.util.concurrent.Executor;

import org.apache.commons.codec.language.bm.Rule;

/**
 * One adapter class serves many listener interfaces. target is cast to the type each method
 * expects, and kind picks the branch where one method serves several callers, so a mismatched
 * target fails with ClassCastException.
 */
public final class DelegatingCallback3 implements PermissionListener, ClosingFuture.AsyncClosingFunction, Sink, GenericMessageBox.OnFailureListener2, OnSuccessListener, OnFailureListener, SwipeToDeleteCallback.SwipeToDeleteListener, VoidRunnable, SwipeRefreshLayout.OnRefreshListener, Rule.RPattern, ProgressListener, ReturnableRunnable {

    public final int kind;

    public final Object target;

    public DelegatingCallback3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Expands the map when condition is true and restores the cards otherwise, animating the
     * cards, kid header bar and navigation bar together. target must be a DashboardTabFragment.
     * Without a map fragment or activity, nothing happens.
     */
    public void setMapExpanded(boolean condition) {

        DashboardTabFragment parent = ((DashboardTabFragment) target);

        if(parent.mapFragment != null) {

            TabsActivity tActivity = (TabsActivity) parent.getActivity();

            if(tActivity != null) {

                tActivity.getWindow().setFlags(16, 16); // lock all user interaction

                Handler handler = new Handler(Looper.getMainLooper());
                // Posted before the animations start. 500 ms matches the header and bar animations
                // but is half the 1000 ms card animation.
                handler.postDelayed(new ActivityRunnable(tActivity, 0), 500);

                // Updated before any animation starts, whether or not the header or bar exist.
                parent.cardsCollapsed = condition;

                if(parent.cardsCollapsed) {

                    AnalyticsEvent event = new NoOpHandler();
                    event.name = "Map expanded";
                    event.flagged = false;
                    event.params = null;
                    AnalyticsHelper.postAnalyticsTaskNullable(event);

                    // Collapsing and restoring pass the same heights in mirrored order.
                    HeightAnimation anim = new HeightAnimation(parent.contentBinding.cardsLayout, 0, parent.cardsHeight);
                    anim.setAnimationListener(new CardsAnimationListener(parent));

                    anim.setDuration(1000);
                    parent.contentBinding.cardsLayout.startAnimation(anim);

                    // collapse the kid header bar as well...
                    KidSelectorFragment frag1 = (KidSelectorFragment) parent.getParentFragment();

                    // Header and bar animate only if present; the cards animate either way.
                    if((frag1 != null)) {

                        KidHeaderBarFragment headerBar = frag1.kidHeaderBar;
                        Animation anim2 = new HeightAnimation(headerBar.binding.headerLayout, 0, headerBar.headerHeight);
                        anim2.setDuration(500);
                        anim2.setAnimationListener(new HeaderCollapseListener(headerBar));
                        headerBar.binding.headerLayout.startAnimation(anim2);
                    }

                    NavigationBarFragment navBar = tActivity.getNavigationBar();
                    if(navBar != null) {

                        Animation anim3 = new HeightAnimation(navBar.binding.barLayout, 0, navBar.barHeight);
                        anim3.setDuration(500);
                        navBar.binding.barLayout.startAnimation(anim3);
                    }
                }
                else {

                    HeightAnimation anim = new HeightAnimation(parent.contentBinding.cardsLayout, parent.cardsHeight, 0);
                    anim.setAnimationListener(new ResetFlagAnimationListener(parent));

                    anim.setDuration(1000);
                    parent.contentBinding.cardsLayout.startAnimation(anim);

                    // redisplay the kid header bar as well...
                    KidSelectorFragment frag2 = (KidSelectorFragment) parent.getParentFragment();

                    if((frag2 != null)) {

                        KidHeaderBarFragment headerBar = frag2.kidHeaderBar;
                        headerBar.binding.headerLayout.setVisibility(0);
                        // A stored header height of 0 is replaced so the restore animation is
                        // never given 0 as the header height.
                        if (headerBar.headerHeight == 0) {
                            headerBar.headerHeight = -2;
                        }
                        headerBar.binding.headerLayout.getLayoutParams().height = 1;
                        Animation anim2 = new HeightAnimation(headerBar.binding.headerLayout, headerBar.headerHeight, 0);
                        anim2.setDuration(500);
                        anim2.setAnimationListener(new HeaderExpandListener());
                        headerBar.binding.headerLayout.startAnimation(anim2);
                    }

                    NavigationBarFragment navBar = tActivity.getNavigationBar();
                    if(navBar != null) {

                        Animation anim3 = new HeightAnimation(navBar.binding.barLayout, navBar.barHeight, 0);
                        anim3.setDuration(500);
                        navBar.binding.barLayout.startAnimation(anim3);
                    }
                }
            }
        }
    }

    @Override
    public void accept(Object obj) {
        ScreenshotCaptureService.b((ScreenshotCaptureService) this.target, (com.instabug.library.model.f) obj);
    }

    @Override // com.google.common.util.concurrent.ClosingFuture.AsyncClosingFunction
    public ClosingFuture apply(ClosingFuture.DeferredCloser deferredCloser, Object obj) {
        return ClosingFuture.a((AsyncFunction) this.target, deferredCloser, obj);
    }

    @Override
    public void performAction() {

        // kind 5 signs out from the activity and kind 14 finishes the error dialog. Every other
        // kind retries MDN verification with the activity's current mdn.
        switch(kind) {

            case 5:
                Activity tActivity = (Activity) this.target;
                AccountActions.signOutAction(tActivity);
                break;

            case 14:
                ((ErrorDialogHandler) this.target).onFinish();
                break;

            default:
                VerifyMdnDialog dialog = (VerifyMdnDialog) this.target;
                VerifyUserMdnActivity activity = dialog.activity;
                activity.verifyMdn(activity.mdn);
                break;
        }
    }

    // DELEGATING METHODS USED BY VARIOUS LISTENERS

    @Override
    public void receive(Object o) {

        switch(kind) {

            // postValue may be called from any thread; the value must be a Boolean.
            case 3: ((MutableLiveData)this.target).postValue((Boolean) o); return;
        }

        // Every other kind resets the video-calling switch from the stored device settings.
        CoppaConsentCallback tFlag = (CoppaConsentCallback) this.target;
        RatingEvent2 event = (RatingEvent2) o;

        DeviceSettingsFragment tFrag = tFlag.fragment;
        DeviceData data = GizmoApp.getRepository().getDeviceData(tFrag.deviceId);
        DeviceSettingsEntity settings = data.getDeviceSettings();
        tFrag.binding.videoCallingSwitch.setChecked(settings.isVideoCalling());
    }

    @Override
    public void onPermissionResult(boolean isPartner) {

        // The confirm button state comes from the current partner selection, not from isPartner.
        ChatGroupCreateSelectActivity activity = (ChatGroupCreateSelectActivity) this.target;

        TextConstants.TextValue value = activity.firstAdapter.currentState.wearers.isEmpty()
                ? new TextConstants.TextValue("At least one wearer/kid must be partner!")
                : new TextConstants.TextValue();

        boolean isValid = value.unset;
        activity.binding.nextButton.setEnabled(isValid);
    }

    @Override // Rule.RPattern
    public boolean isMatch(CharSequence charSequence) {
        return Rule.k(charSequence, (String) this.target);
    }

    @Override // com.localytics.androidx.SwipeToDeleteCallback.SwipeToDeleteListener
    public void onDismiss(int i) {
        InboxRecyclerViewAdapter.c((InboxRecyclerViewAdapter) this.target, i);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        GoogleDeviceLocationProvider.i((GoogleDeviceLocationProvider) this.target, exc);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MessageFragment messageFragment = (MessageFragment) this.target;
        // sendPending stops overlapping refreshes: a pull while a send is pending only hides the
        // spinner.
        if(!messageFragment.sendPending) {

            CommonUtils.showProgressDialogAndRun(messageFragment.getContext(), 0, 0, new PurposeConsentState(messageFragment));
            messageFragment.sendPending = true;
        }
        else {
            messageFragment.viewBinding.swipeMessageRefreshLayout.setRefreshing(false);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {

        switch (kind) {
            case 7:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TopicSyncer syncer = (TopicSyncer) obj;
                // kind 7 schedules an immediate sync only when an operation is queued and no sync
                // is scheduled yet. syncScheduled is read under the syncer's lock.
                if (firebaseMessaging.f.a() && syncer.operationStore.nextOperation() != null) {
                    boolean scheduled;
                    synchronized (syncer) {
                        scheduled = syncer.syncScheduled;
                    }
                    if (scheduled) {
                        return;
                    }
                    syncer.scheduleSync(0L);
                    return;
                }
                return;
            default:
                // For every kind except 7, target must be a SingleArgCallback.
                HiddenActivity.$r8$lambda$xk6z1pBgwfylIivjcQlijI8e3RM((SingleArgCallback) this.target, obj);
        }

    }

    @Override // com.instabug.library.apichecker.ReturnableRunnable
    public Object run_2() {
        return com.instabug.library.internal.sharedpreferences.b.h((com.instabug.library.internal.sharedpreferences.b) this.target);
    }

    @Override // java.lang.Runnable
    public void run() {
        Instabug.C((WelcomeMessage.State) this.target);
    }
}
