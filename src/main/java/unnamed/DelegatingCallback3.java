/*
 * Adapter that serves many listener, sink and runnable interfaces for unrelated callers by pairing
 * a target object with an int kind. Each callback casts the target to the type it expects and
 * delegates to it, so an instance only works under the interface its creator registers it for.
 * accept, onFailure() and receive branch on kind; the other callbacks do not. The largest path,
 * setMapExpanded, reached through accept with kind 2, locks touch input and animates the dashboard
 * cards, kid header bar and navigation bar between the expanded-map view and the card view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.instabug.library.ui.onboarding.WelcomeMessage;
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



public final class DelegatingCallback3 implements PermissionListener, Sink, GenericMessageBox.OnFailureListener2, OnFailureListener, VoidRunnable, SwipeRefreshLayout.OnRefreshListener, ProgressListener, ReturnableRunnable {

    /**
     * Picks the branch in accept (2), onFailure() (5, 14, default) and receive (3, default); every
     * other callback ignores it.
     */
    public final int kind;

    /**
     * Cast on each call to the type the called method expects, so a target of the wrong type fails
     * with ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    public DelegatingCallback3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * True expands the map and collapses the cards, false restores them; nothing happens when the
     * dashboard has no map fragment or is not attached to a TabsActivity.
     */
    public void setMapExpanded(boolean condition) {

        DashboardTabFragment parent = ((DashboardTabFragment) target);

        if(parent.mapFragment != null) {

            TabsActivity tActivity = (TabsActivity) parent.getActivity();

            if(tActivity != null) {

                tActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); // lock all user interaction

                // The activity is handed to an ActivityRunnable that runs on the main thread 500
                // ms later, while the cards animation below runs for 1000 ms.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ActivityRunnable(tActivity, 0), 500);

                // Stored on the fragment before branching; true takes the expand path with its
                // analytics event, false the restore path, which posts no event.
                parent.cardsCollapsed = condition;

                if(parent.cardsCollapsed) {

                    AnalyticsEvent event = new MapExpandedEvent();
                    event.name = "Map expanded";
                    event.internal = false;
                    event.extras = null;
                    AnalyticsHelper.postAnalyticsTaskNullable(event);

                    // The cards animation is built with 0 and cardsHeight and runs 1000 ms, while
                    // the header and navigation bar animations run 500 ms, so those bars finish
                    // first.
                    HeightAnimation anim = new HeightAnimation(parent.contentBinding.consoleView, 0, parent.cardsHeight);
                    anim.setAnimationListener(new CardsAnimationListener(parent));

                    anim.setDuration(1000);
                    parent.contentBinding.consoleView.startAnimation(anim);

                    // collapse the kid header bar as well...
                    KidSelectorFragment frag1 = (KidSelectorFragment) parent.getParentFragment();

                    // The cast above throws if the parent fragment is another type; a dashboard
                    // with no parent fragment skips the header animation.
                    if((frag1 != null)) {

                        KidHeaderBarFragment headerBar = frag1.headerFragment;
                        Animation anim2 = new HeightAnimation(headerBar.binding.headerContainer, 0, headerBar.headerHeight);
                        anim2.setDuration(500);
                        anim2.setAnimationListener(new AnimationHideListener(headerBar));
                        headerBar.binding.headerContainer.startAnimation(anim2);
                    }

                    NavigationBarFragment navBar = tActivity.getNavigationBar();
                    // Activities without a navigation bar skip its animation.
                    if(navBar != null) {

                        Animation anim3 = new HeightAnimation(navBar.binding.buttonsLayout, 0, navBar.barHeight);
                        anim3.setDuration(500);
                        navBar.binding.buttonsLayout.startAnimation(anim3);
                    }
                }
                else {

                    // The restore path passes the same values in reverse order, cardsHeight then
                    // 0, and uses ResetFlagAnimationListener instead of CardsAnimationListener.
                    HeightAnimation anim = new HeightAnimation(parent.contentBinding.consoleView, parent.cardsHeight, 0);
                    anim.setAnimationListener(new ResetFlagAnimationListener(parent));

                    anim.setDuration(1000);
                    parent.contentBinding.consoleView.startAnimation(anim);

                    // redisplay the kid header bar as well...
                    KidSelectorFragment frag2 = (KidSelectorFragment) parent.getParentFragment();

                    if((frag2 != null)) {

                        KidHeaderBarFragment headerBar = frag2.headerFragment;
                        // The container is made visible again before its restore animation starts.
                        headerBar.binding.headerContainer.setVisibility(View.VISIBLE);
                        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so a header whose stored
                        // height is 0 passes WRAP_CONTENT to the animation instead of 0.
                        if (headerBar.headerHeight == 0) {
                            headerBar.headerHeight = -2;
                        }
                        headerBar.binding.headerContainer.getLayoutParams().height = 1;
                        Animation anim2 = new HeightAnimation(headerBar.binding.headerContainer, headerBar.headerHeight, 0);
                        anim2.setDuration(500);
                        anim2.setAnimationListener(new EmptyAnimationListener());
                        headerBar.binding.headerContainer.startAnimation(anim2);
                    }

                    NavigationBarFragment navBar = tActivity.getNavigationBar();
                    if(navBar != null) {

                        Animation anim3 = new HeightAnimation(navBar.binding.buttonsLayout, navBar.barHeight, 0);
                        anim3.setDuration(500);
                        navBar.binding.buttonsLayout.startAnimation(anim3);
                    }
                }
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // kind 2: the dashboard's map callback; the map collapses back when its view goes.
        if (kind == 2) {
            // Unboxing throws NullPointerException if obj is null; true expands the map, false
            // restores the cards.
            setMapExpanded((Boolean) obj);
            return;
        }
        // Every kind other than 2 treats the target and argument as screenshot-service types and
        // passes both to a static library method.
        ScreenshotCaptureService.b((ScreenshotCaptureService) this.target, (com.instabug.library.model.f) obj);
    }

    @Override
    public void onFailure() {

        switch(kind) {

            case 5:
                Activity tActivity = (Activity) this.target;
                // Kind 5 needs an Activity target, which is handed to the token session sign-out.
                TokenSessionManager.signOut(tActivity);
                break;

            case 14:
                ((ErrorDialogHandler) this.target).onFinish();
                break;

            // Any other kind, unlisted ones included, needs a VerifyMdnTask target and retries
            // verifyMdn with the mdn already stored on its activity.
            default:
                VerifyMdnTask dialog = (VerifyMdnTask) this.target;
                VerifyUserMdnActivity activity = dialog.activity;
                activity.verifyMdn(activity.mdn);
                break;
        }
    }

    // DELEGATING METHODS USED BY VARIOUS LISTENERS

    @Override
    public void receive(Object o) {

        switch(kind) {

            // postValue, unlike setValue, may be called from a background thread; observers
            // receive the value later on the main thread.
            case 3: ((MutableLiveData)this.target).postValue((Boolean) o); return;
        }

        // Any kind but 3 needs a CoppaConsentCallback target and a SettingChangeResult argument; a
        // mismatch throws ClassCastException.
        CoppaConsentCallback tFlag = (CoppaConsentCallback) this.target;
        SettingChangeResult event = (SettingChangeResult) o;

        DeviceSettingsFragment tFrag = tFlag.fragment;
        // The switch is resynced from the repository's stored settings for the fragment's device,
        // not from the result object, so it shows whatever was last saved.
        DeviceData data = GizmoApp.getRepository().getDeviceData(tFrag.deviceId);
        DeviceSettingsEntity settings = data.getDeviceSettings();
        tFrag.binding.toggleSix.setChecked(settings.isVideoCalling());
    }

    /**
     * The next button's state depends only on whether the first adapter's current wearer list is
     * empty.
     */
    @Override
    public void onPermissionResult(boolean isPartner) {

        ChatGroupCreateSelectActivity activity = (ChatGroupCreateSelectActivity) this.target;

        TextConstants.TextValue value = activity.firstAdapter.currentState.wearers.isEmpty()
                ? new TextConstants.TextValue("At least one wearer/kid must be partner!")
                : new TextConstants.TextValue();

        // Enabled follows the unset flag of the TextValue built above: the one carrying the
        // warning text when there are no wearers, the no-argument one otherwise.
        boolean isValid = value.unset;
        activity.binding.nextButton.setEnabled(isValid);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        GoogleDeviceLocationProvider.i((GoogleDeviceLocationProvider) this.target, exc);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MessageFragment messageFragment = (MessageFragment) this.target;
        // sendPending stops overlapping reloads: the first pull shows a progress dialog running
        // MessageReloadTask and sets the flag; a pull while it is set only stops the spinner.
        if(!messageFragment.sendPending) {

            CommonUtils.showProgressDialogAndRun(messageFragment.getContext(), 0, 0, new MessageReloadTask(messageFragment));
            messageFragment.sendPending = true;
        }
        else {
            messageFragment.viewBinding.swipeMessageRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Forwards the target, cast to the library's preferences type, to a static library method and
     * returns its result.
     */
    @Override // com.instabug.library.apichecker.ReturnableRunnable
    public Object run_2() {
        return com.instabug.library.internal.sharedpreferences.b.h((com.instabug.library.internal.sharedpreferences.b) this.target);
    }

    @Override // java.lang.Runnable
    public void run() {
        Instabug.C((WelcomeMessage.State) this.target);
    }
}
