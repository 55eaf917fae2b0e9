/*
 * Runs app start-up as a chain of checks that routeNext re-evaluates from the top each time
 * continueLanding is called. The checks cover a forced sign-out, the welcome screen, the network
 * and server status, access-token renewal, the account profile, the notification permission, a
 * phone number, invitations, pending account creation, and finally a data sync or the tabs screen.
 * Each unmet check starts background work, a dialog or an activity and returns, and many callbacks
 * and onResume then call continueLanding. Progress lives in the static landingStep,
 * GizmoApp.session, ServerStatus and shared preferences, not in the pass itself.
 */
package com.cybemex.gizmoguard;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoTokenRing;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;
import com.cybemex.gizmoguard.flow.liftoff.LiftOff;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.welcome.WelcomeActivity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.ForceMigrationException;
import com.cybemex.gizmoguard.helpers.exceptions.GsiCheckException;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AccountProfileTask;
import unnamed.ActionCallback;
import unnamed.ActionClickListener6;
import unnamed.ActionDispatcher;
import unnamed.ActionRunnable2;
import unnamed.ActionRunner;
import unnamed.AuthenticationResultHandler;
import unnamed.ActivityResultHelper;
import unnamed.AlertFormatter;
import unnamed.ApiResult2;
import unnamed.AppContext;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppVersionCheckTask;
import unnamed.AppVersionChecker;
import unnamed.CancelListener;
import unnamed.CommonUtils;
import unnamed.ConnectivityMonitor;
import unnamed.ConnectivityUtils;
import unnamed.ContactsRefreshEvent;
import unnamed.DeferredAction;
import unnamed.DelegatingCallback2;
import unnamed.DeviceSync;
import unnamed.DispatchRunnable3;
import unnamed.DispatchRunnable6;
import unnamed.DispatchRunnable7;
import unnamed.ErrorDialogHandler;
import unnamed.FontScaleActivity;
import unnamed.HexCodec;
import unnamed.InputMessageBox;
import unnamed.InvitationCache;
import unnamed.InvitationFetchTask;
import unnamed.InvitationResultHandler;
import unnamed.LandingResultCallback;
import unnamed.LandingScreen;
import unnamed.LogPriority;
import unnamed.MapIdleListener;
import unnamed.Logger2;
import unnamed.NotificationPermissionDialog;
import unnamed.PermissionRequester;
import unnamed.PhoneNumberSubmitListener;
import unnamed.PrefsProvider;
import unnamed.PushTokenManager;
import unnamed.RequestCodes;
import unnamed.AsyncWork;
import unnamed.ResultDispatcher;
import unnamed.ServerStatus;
import unnamed.SessionManager;
import unnamed.SettingsPrefs;
import unnamed.SignOutRunnable;
import unnamed.StartupState;
import unnamed.StatusCheckTask;
import unnamed.StringIds;
import unnamed.SwitchingRunnable;
import unnamed.CommonDialogs;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * Entry activity of the application: it shows the animated logo while routing the user
 * to the next screen of the flow.
 */
public class LandingActivity extends FontScaleActivity implements
        LandingScreen {

    /**
     * Current step of the landing flow.
     */
    public static volatile StartupState landingStep = StartupState.ALL_DONE;
    /**
     * onResume resumes landing only while no thread holds this lock, because isLocked reports a
     * hold by any thread, not just the caller.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Both this and currentActivity are set to the activity itself in onCreate; currentActivity is
     * the one used to start and finish around the forced-migration screen.
     */
    public LandingActivity instance;
    public LandingActivity currentActivity;
    /**
     * The three launchers are created in onCreate and released and nulled in onDestroy, so a null
     * value means the activity is gone; launchAuthentication checks this before launching.
     */
    public ActivityResultHelper authStarter;
    public ActivityResultHelper invitationStarter;
    public ActivityResultHelper liftOffStarter;
    /**
     * Below Android 13 this holds a requester built without a permission name, since
     * POST_NOTIFICATIONS only exists as a runtime permission from that level on.
     */
    public PermissionRequester notificationPermission;
    /**
     * routeNext stops a pass while activeLoads is positive, or while activeSyncs is positive and
     * no sign-out was requested.
     */
    public int activeLoads = 0;
    public int activeSyncs = 0;
    public boolean ready = false;
    /**
     * A single callback instance serves both LiftOff launches in routeNext, with and without
     * invitations.
     */
    public final LandingResultCallback liftOffCallback = new LandingResultCallback(this);
    /**
     * Read from the "signout" intent extra; when true, routeNext goes on even while syncs are
     * still counted as active.
     */
    public boolean signOut;
    public Long timestamp = null;

    @Override
    public final void handleOnBackPressed() {
        // Back on the landing screen exits the whole application instead of returning to a
        // previous screen.
        GizmoApp.exitApplication(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.verbose("LandingActivity::onCreate");

        super.onCreate(savedInstanceState);

        // Assigned before the task-root check, so even an instance that finishes at once has it
        // set.
        currentActivity = this;

        // A landing instance that is not the root of its task finishes immediately, so opening the
        // app while a task already exists does not start a second landing flow.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }

        // The launch counter saturates at 3. Stored 0 becomes 1, 1 becomes 2, 2 becomes 3, and 3
        // or more is left unchanged.
        int appOpenedCount = PrefsProvider.getPrefs().getInt("AppOpenedCount", 0);
        if(appOpenedCount < 2) {
            appOpenedCount++;
            PrefsProvider.getPrefs().edit().putInt("AppOpenedCount", appOpenedCount).apply();
        }
        else if(appOpenedCount == 2) {
            PrefsProvider.getPrefs().edit().putInt("AppOpenedCount", ++appOpenedCount).apply();
        }

        // After a successful pairing, a second counter saturates the same way at 5. Stored 0 to 3
        // are incremented, 4 becomes 5, and higher values stay.
        if (PrefsProvider.getPrefs().getBoolean("PairingSuccess", false)) {
            int appOpenedAfterPairingSuccessCount = PrefsProvider.getPrefs().getInt("AppOpenedAfterPairingSuccessCount", 0);
            if(appOpenedAfterPairingSuccessCount < 4) {
                appOpenedAfterPairingSuccessCount++;
                PrefsProvider.getPrefs().edit().putInt("AppOpenedAfterPairingSuccessCount", appOpenedAfterPairingSuccessCount).apply();
            }
            else if(appOpenedAfterPairingSuccessCount == 4) {
                PrefsProvider.getPrefs().edit().putInt("AppOpenedAfterPairingSuccessCount", ++appOpenedAfterPairingSuccessCount).apply();
            }
        }

        SharedPreferences ratingPrefs = ConnectivityUtils.getPrefs();
        String currentVersion = "";
        String versionRatedCached = ratingPrefs.getString("APP_VERSION_RATED", "");
        String firstInstallDayCached = ConnectivityUtils.getPrefs().getString("APP_FIRST_INSTALL_DAY", "");
        char[] digits = HexCodec.DIGITS;
        try {
            // When the package info can't be read, the current version keeps its initial value and
            // the comparison below uses that.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            // the version stays empty when the package info is unavailable
        }
        // This runs only when no first-install day is stored and the stored rated version differs
        // case-insensitively from the running one. It then records today as the update day, stores
        // the running version and clears APP_RATED, so it fires once per version change.
        if (!versionRatedCached.equalsIgnoreCase(currentVersion) && firstInstallDayCached.isEmpty()) {
            Logger2.debug("app is updated");
            ConnectivityUtils.getPrefs().edit().putString("APP_UPDATE_DAY", AlertFormatter.today()).apply();
            ConnectivityUtils.getPrefs().edit().putString("APP_VERSION_RATED", currentVersion).apply();
            ConnectivityUtils.getPrefs().edit().putBoolean("APP_RATED", false).apply();
        }
        // The launchers are registered here in onCreate, before the activity is started, which
        // Android's activity-result APIs require of registration.
        authStarter = ActivityResultHelper.createForActivity(this,null);
        invitationStarter = ActivityResultHelper.createForActivity(this,null);
        liftOffStarter = ActivityResultHelper.createForActivity(this,null);
        notificationPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? PermissionRequester.createForActivity(this, "android.permission.POST_NOTIFICATIONS")
                : new PermissionRequester((ComponentActivity) this, (ActivityResultHelper) null);

        // The layout is inflated by hand and must contain logoView, because onPause and onResume
        // look the view up and call it without a null check. A missing view fails fast with the
        // resource name in the message.
        View view = getLayoutInflater().inflate(R.layout.activity_landing, null, false);
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.logoView) == null) {
            String resourceName = view.getResources().getResourceName(R.id.logoView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((RelativeLayout) view);

        // Set the map zoom level when LandingActivity starts
        SharedPreferences.Editor editor = SettingsPrefs.getSettings().edit();
        // Every landing that passes the task-root check resets the stored map zoom to 16.2.
        editor.putFloat("mapZoomLevel", 16.2f).apply();

        this.instance = this;
        this.signOut = getIntent().getBooleanExtra("signout", false);
        // Resets the shared invitation step, so each new landing instance goes through the
        // invitation checks again, starting with clearing the cached list.
        landingStep = StartupState.START;
    }

    @Override
    public final void onDestroy() {
        Logger2.verbose("LandingActivity::onDestroy");
        // Releasing and then nulling the launchers makes a later launchAuthentication log an error
        // instead of launching from a destroyed activity.
        ActivityResultHelper.release(liftOffStarter);
        ActivityResultHelper.release(invitationStarter);
        ActivityResultHelper.release(authStarter);
        authStarter = null;
        invitationStarter = null;
        liftOffStarter = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger2.verbose("LandingActivity::onPause");
        ImageView logoView = findViewById(R.id.logoView);
        // A drawable is fetched and set on the logo before stopping it, so the paused screen shows
        // a stopped logo.
        AnimatedVectorDrawable logo = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.landing_logo_animated);
        logoView.setImageDrawable(logo);
        if (logo != null)
            logo.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.verbose("LandingActivity::onResume");
        ImageView logoView = findViewById(R.id.logoView);
        AnimatedVectorDrawable logo = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.landing_logo_animated);
        logoView.setImageDrawable(logo);
        if (logo != null)
            logo.start();
        // Every resume re-enters the flow, including a return from WelcomeActivity, LiftOff,
        // InvitationActivity or authentication. This is what lets passes that only launched a
        // screen continue afterwards.
        if (!this.lock.isLocked())
            this.continueLanding();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger2.verbose("LandingActivity::onStart");

        // reset the cached server status so that it gets checked again
        ServerStatus.serverReachable = null;
        ServerStatus.statusPayload = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger2.verbose("LandingActivity::onStop");
    }

    public final void launchAuthentication() {
        Logger2.notice("provide to the user the authentication pages flow");
        // The last-sync record is cleared before authentication, so data is not treated as
        // recently synced for the account that signs in next.
        AppPreferences.clearLastSync();
        ActivityResultHelper starter = authStarter;
        AuthenticationResultHandler handler = new AuthenticationResultHandler(this);
        // A null launcher means onDestroy has already run, so nothing can be launched from this
        // instance.
        if (starter == null) {
            AtomicBoolean launchingFlag = AuthenticationLandingActivity.launching;
            Logger2.error("The AuthenticationLandingActivity can't be instantiated as activityStarter is null!");
            return;
        }
        // only one authentication flow at a time
        AtomicBoolean launching = AuthenticationLandingActivity.launching;
        // The static flag keeps repeated passes from stacking authentication screens. Once set
        // here it stays true until other code clears it, and until then every call returns early.
        if (launching.get()) {
            return;
        }
        launching.set(true);
        starter.launchWithCallback(new Intent(starter.getContext(), AuthenticationLandingActivity.class), handler);
    }

    public final void continueLanding() {

        // The work is handed to AppUtils.executeAsync instead of running on the caller's thread,
        // which may be the main thread from onResume or a callback.
        AppUtils.executeAsync(new DispatchRunnable3(this, 9));

    }

    /**
     * Checks run in a fixed order and each unmet one returns after starting its own work. For
     * example, a device with no network never reaches the token checks, and a missing profile is
     * fetched before the notification or phone-number steps are looked at.
     */
    @WorkerThread
    public final void routeNext() {

        // Check first if there is a signOut order going on and deal with it before anything else
        Intent data = this.getNonNullIntent();
        boolean forcefullySignout = data.getBooleanExtra("forcefullySignOut", false);

        if (forcefullySignout) {
            // Removing the extra from the activity's intent makes the forced sign-out run only
            // once, even though routeNext is entered again on later passes.
            this.getIntent().removeExtra("forcefullySignOut");
            Logger2.warn("processing signOut ...");
            AppUtils.executeAsync(new SignOutRunnable(this, 6));
        } else {

            boolean isFirstTimeLaunch;
            // The first-launch flag moves from the legacy to the main preferences on first read,
            // and is then removed from the legacy ones so later passes take the else branch. With
            // no stored value, the default true shows the welcome screen.
            if (AppPreferences.getLegacyPrefs().contains("IsFirstTimeLaunch")) {
                isFirstTimeLaunch = AppPreferences.getLegacyPrefs().getBoolean("IsFirstTimeLaunch", true);
                // move the flag from the legacy preferences to the main ones
                AppPreferences.getMainPrefs().edit().putBoolean("IsFirstTimeLaunch", isFirstTimeLaunch).apply();
                AppPreferences.getLegacyPrefs().edit().remove("IsFirstTimeLaunch").apply();
            } else {
                isFirstTimeLaunch = AppPreferences.getMainPrefs().getBoolean("IsFirstTimeLaunch", true);
            }

            if (isFirstTimeLaunch) {
                // The pass ends after starting the welcome screen; onResume continues the flow
                // when the user comes back.
                this.startActivityForResult(new Intent(this, WelcomeActivity.class), RequestCodes.of(WelcomeActivity.class));
                return;
            }

            // wait while loads or syncs are still running
            if (this.activeLoads > 0 || (this.activeSyncs > 0 && !this.signOut) )
                return;

            ConnectivityMonitor monitor = ConnectivityMonitor.instance;
            // Without a registered network callback, connectivity can't be judged yet, so the pass
            // hands off to a DispatchRunnable6 of kind 6 and ends.
            if (monitor == null || monitor.networkCallback == null) {
                AppUtils.executeAsync(new DispatchRunnable6(this, 6));
                return;
            }

            //do not load tokens if there is no network.
            if (!ConnectivityMonitor.hasConnectivity()) {
                // noConnectivityShown limits the no-connectivity notice to when it isn't already
                // flagged as shown. Either way this pass stops without touching tokens.
                if (!GizmoApp.noConnectivityShown) {
                    Logger2.warn("\uD83D\uDEAB\uD83C\uDF10 There is no connectivity at this time!.");
                    AppUtils.runOnMainThread(new DeferredAction(this, 8));
                }
                return;
            }

            Boolean serverReachable = ServerStatus.serverReachable;
            // A null status means it is unknown, for example after onStart cleared it. A
            // StatusCheckTask is started, and if connectivity has dropped since the check above,
            // the flow is re-queued instead.
            if (serverReachable == null)
            {
                if (ConnectivityMonitor.hasConnectivity())
                {
                    CommonUtils.runAsyncTask(new StatusCheckTask(this));
                }
                else
                {
                    Logger2.warn("The Status Server check can't be done as there is no connectivity...");
                    this.continueLanding();
                }
                return;
            }

            // A true status only posts a ContactsRefreshEvent to the main thread, and the pass
            // ends there. Only a false status goes on to settings, tokens, profile and sync.
            if (serverReachable)
            {
                AppUtils.postToMainThread(new ContactsRefreshEvent(this, 8));

            }
            else
            {
                // Attempt to load the app settings once a day
                long timeToLoadRemoteConfig  = UserPreferences.getPreferences().getLong("timeToLoadRemoteAppSetting", 0L);
                long timeElapsed = Calendar.getInstance().getTimeInMillis() - timeToLoadRemoteConfig;

                // 86,400,000 ms is 24 hours. With a stored time of 0, the elapsed time is the full
                // epoch time, so settings load on the first pass.
                final boolean needLoading = timeElapsed > 86400000L;

                if (needLoading)
                {
                    final AppVersionChecker appVersionChecker = new AppVersionChecker(this);

                    Logger2.info("LOADING APP SETTINGS ...");

                    CommonUtils.runAsyncTask(new AppVersionCheckTask(appVersionChecker));
                }


                //Here we access the token ring record ...
                final GizmoTokenRing tokenRing = GizmoApp.session.tokenRing;
                // With no token ring, or no access credentials in it, the user is sent to
                // authentication and the pass ends.
                final boolean ready = tokenRing != null && tokenRing.hasAccessCredentials();
                if (!ready)
                {
                    this.launchAuthentication();
                    return;
                }

                //--- At this stage, we are sure to have an access token
                final Pair<GizmoToken, Throwable> frontFace = TokenSessionManager.renewAccessToken();

                final GizmoToken front = frontFace.first;
                Object renewError = frontFace.second;

                if (renewError instanceof GsiCheckException)
                {
                    // A GsiCheckException ends the pass with a DispatchRunnable7 of kind 12 posted
                    // to the main thread.
                    AppUtils.postToMainThread(new DispatchRunnable7(this, 12));
                    return;
                }
                else if (renewError instanceof ForceMigrationException)
                {
                    final Intent intent = new Intent(currentActivity, ForceMigrationActivity.class);
                    // The new-task and clear-task flags start ForceMigrationActivity as the only
                    // screen, removing the landing task before landing finishes itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    currentActivity.startActivity(intent);
                    this.currentActivity.finish();
                    return;
                }

                //We consolidate to have an access token ...
                if (front == null || !front.isValid())
                {
                    final AsyncWork task = new StartupCallback();

                    CommonUtils.runAsyncTask(task);
                    return;
                }

                final ProfileEntity profile = GizmoApp.session.accountProfile;
                // A profile without an id counts as missing; it is fetched, and RetryListener
                // resumes the flow once the profile is stored.
                if (profile == null || TextUtils.isEmpty(profile.getId()))
                {
                    Logger2.info("retrieving the user profile ...");
                    final ErrorDialogHandler callback = new RetryListener();

                    CommonUtils.runAsyncTask(new AccountProfileTask(callback));
                    return;
                }

                final ProfileEntity profile2 = GizmoApp.session.accountProfile;

                AppContext.require(profile2 != null);

                boolean resultOK = false;

                // On Android 13 and later, a granted permission marks the session as noMoreAsk.
                // The first time it is not granted, the state moves to askPending and the
                // rationale dialog is shown. Any state other than noMoreAsk then ends the pass, so
                // landing waits for the permission outcome. Earlier Android versions skip this
                // block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    resultOK = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;

                    if (resultOK)
                    {
                        GizmoApp.session.signInState = SessionManager.SignInState.noMoreAsk;
                    }
                    else
                    {
                        if (GizmoApp.session.signInState == SessionManager.SignInState.notAskedYet)
                        {
                            GizmoApp.session.signInState = SessionManager.SignInState.askPending;

                            PermissionRequester requester = this.notificationPermission;
                            ResultDispatcher resultDispatcher = new ResultDispatcher(this, 1);
                            DelegatingCallback2 rationaleCallback = new DelegatingCallback2(this, 11);

                            // each marker in the message gets replaced by a check icon
                            String marker = "\u2299";
                            Context context = requester.getContext();
                            if (context != null)
                            {
                                String messageText = context.getString(StringIds.about_necessity_to_allow_notifications_message);
                                SpannableString styledMessage = new SpannableString(messageText);

                                // Each marker is found from the current cursor and covered by a
                                // one-character ImageSpan. The cursor then moves past it so the
                                // next search starts after it. With markers at indexes 0 and 4,
                                // spans cover [0,1) and [4,5), and the next search returns -1 and
                                // ends the loop.
                                int cursor = 0;
                                while (true)
                                {
                                    cursor = messageText.indexOf(marker, cursor);
                                    if (cursor >= 0)
                                    {
                                        int offset = 1;
                                        styledMessage.setSpan(new ImageSpan(context, R.drawable.ic_check_state), cursor, cursor + offset, 0);
                                        cursor += offset;
                                    }
                                    else
                                    {
                                        break;
                                    }
                                }

                                // The dialog is posted to the main thread because this method runs
                                // on a worker thread.
                                AppUtils.postToMainThread(new NotificationPermissionDialog(context, styledMessage, requester, resultDispatcher, rationaleCallback));
                            }
                            else
                            {
                                // Without a context, the outcome is reported to the dispatcher as
                                // not granted instead of showing a dialog.
                                resultDispatcher.onActivityResult(false);
                            }
                        }

                        if (GizmoApp.session.signInState != SessionManager.SignInState.noMoreAsk)
                        {
                            return;
                        }
                    }
                }

                // A profile without a valid phone number gets an input dialog. Its cancel and
                // escape actions share one ActionCallback, and its submit goes to
                // PhoneNumberSubmitListener. The pass ends until one of those acts.
                if (profile2 != null && !profile2.hasValidPhoneNumber())
                {
                    Logger2.info("ask for a phone number when profile is missing it ...");

                    InputMessageBox phoneInputBox = new InputMessageBox(this);
                    phoneInputBox.titleTextRes = R.string.input_phone_title;
                    phoneInputBox.titleArgs = null;
                    phoneInputBox.messageTextRes = R.string.input_phone_message;
                    phoneInputBox.messageArgs = null;
                    phoneInputBox.payloadLayoutRes = R.layout.layout_input_phone_number;
                    phoneInputBox.primaryButtonTextRes = R.string.input_phone_submit;
                    phoneInputBox.primaryButtonArgs = null;
                    // The chained assignment stores the same ActionCallback instance as both the
                    // cancel action and the escape action.
                    phoneInputBox.cancelAction = phoneInputBox.escapeAction = new ActionCallback(this, 1);
                    phoneInputBox.primaryAction = new PhoneNumberSubmitListener(this, phoneInputBox);

                    runOnUiThread(new ActionRunnable2(phoneInputBox, 9));
                    return;
                }

                String statement = "STEP is " + landingStep.name();
                Logger2.info(statement);
                // The invitation stage is a state machine kept in landingStep and is skipped once
                // the step is INVITATIONS_PROCESSED. START first clears any cached invitations.
                // With nothing to clear, the step moves to CHECK_FOR_INVITATIONS, which fetches
                // from the server and picks the next step.
                if (landingStep != StartupState.INVITATIONS_PROCESSED) {
                    Logger2.info("Invitation flow, check if we have to clear cache. STEP is " + landingStep.name());
                    if (landingStep == StartupState.START) {

                        AccountProfile invitationsProfile = GizmoApp.getRepository().getAccountProfileSync2();
                        // When cached invitations exist, they are cleared in memory and saved as
                        // null in the background, and the flow resumes. The step stays START, so
                        // the next pass checks the cache again before moving on.
                        if(invitationsProfile != null && !invitationsProfile.getInviteList().isEmpty()) {
                            invitationsProfile.getInviteList().clear();
                            CommonUtils.runAsyncTask(new AsyncWork() {
                                @Override
                                public final void onPostExecute(Object unused) {
                                    LandingActivity landingActivity = LandingActivity.this;
                                    landingActivity.continueLanding();
                                }

                                @Override
                                public final Object doInBackground() {
                                    Logger2.debug("clear the invitations list cache...");
                                    GizmoApp.getRepository().saveInvitations(null);
                                    return null;
                                }
                            });
                            return;
                        }
                        GizmoApp.session.ensureSession();
                        landingStep = StartupState.CHECK_FOR_INVITATIONS;
                    }

                    statement = "INVITATIONS STEP is " + landingStep.name();
                    Logger2.verbose(statement);

                    if ((landingStep == StartupState.START) || (landingStep == StartupState.CHECK_FOR_INVITATIONS)) {
                        Logger2.debug("Checking invitations ...");

                        final ErrorDialogHandler invitCallback = new ErrorDialogHandler(this) {

                            @Override
                            public final void onError(ApiResult2 callToAction) {
                                Logger2.debug("FAILURE @ INVITATIONS STEP " + landingStep.name());
                                ErrorDialogHandler.logUnmanagedResponse(callToAction);
                                // A failed invitation fetch marks the stage as processed, so an
                                // error never blocks the rest of landing.
                                landingStep = StartupState.INVITATIONS_PROCESSED;
                                LandingActivity.this.continueLanding();
                            }

                            @Override
                            public final void onSuccess(@NonNull Object blob) {
                                final InvitationCache payload = (InvitationCache) blob;

                                Logger2.info("Pending invitations retrieved:\n" + payload);

                                final ArrayList<InvitationEntity> list = payload.invitations;

                                int size = list.size();

                                // a null entry turns the count negative
                                if (size != 0) {
                                    for (InvitationEntity item : list)
                                    {
                                        if (item == null)
                                        {
                                            size *= -1;
                                            break;
                                        }
                                    }
                                }

                                String message = "Invitation flow, you have " + size + " pending invitations.";

                                Logger2.info(message);

                                if (size != 0) {
                                    final SessionManager sessionRecord = GizmoApp.session;

                                    // A pending account creation leads to the account-creation
                                    // path with invitations; otherwise the user signs in with an
                                    // invitation.
                                    if (sessionRecord.pendingAccountCreation) {

                                        landingStep = StartupState.CREATE_ACCOUNT_WITH_INVITATIONS;
                                    } else {
                                        landingStep = StartupState.LOGIN_WITH_INVITATION;
                                    }
                                } else {
                                    landingStep = StartupState.INVITATIONS_PROCESSED;
                                }

                                LandingActivity.this.continueLanding();
                            }
                        };

                        CommonUtils.runAsyncTask(new InvitationFetchTask(invitCallback));
                        return;
                    }

                    String info = "INVITATIONS STEP is " + landingStep.name();
                    Logger2.verbose(info);

                    Logger2.info("Invitation flow, check if we have to deal with the invitations.");
                    // Only the invitation steps below leave the method here. Every other step
                    // falls through to the pending-account-creation check.
                    switch (landingStep) {
                        case CREATE_ACCOUNT_WITH_INVITATIONS:
                        case LOGIN_WITH_INVITATION:
                            final boolean createAccount;
                            if (landingStep == StartupState.CREATE_ACCOUNT_WITH_INVITATIONS) {
                                createAccount = true;
                                // The pending flag is cleared here so that the check after this
                                // switch does not start LiftOff a second time.
                                GizmoApp.session.pendingAccountCreation = false;
                            } else {
                                createAccount = false;
                            }

                            ActivityResultHelper invitationLiftOff = this.liftOffStarter;
                            final Intent liftOffIntent = new Intent(invitationLiftOff.getContext(), LiftOff.class);
                            // ieFromSignIn is the opposite of createAccount: true for the
                            // login-with-invitation case and false when an account is being
                            // created.
                            liftOffIntent.putExtra("ieFromSignIn", !createAccount);
                            liftOffIntent.putExtra("ieViewInvitation", true);
                            invitationLiftOff.launchWithCallback(liftOffIntent, this.liftOffCallback);

                            return;

                        case INVITATIONS_TO_PROCESS:
                            ActivityResultHelper invitations = this.invitationStarter;
                            InvitationResultHandler invitationHandler = new InvitationResultHandler();
                            invitations.launchWithCallback(new Intent(invitations.getContext(), InvitationActivity.class), invitationHandler);
                            return;

                        default:
                            break;
                    }
                }

                // check for pending account creation
                SessionManager session = GizmoApp.session;
                // Without invitations, a pending account creation starts LiftOff with ieFromSignIn
                // false and no invitation view. The flag is cleared first so a later pass does not
                // repeat it.
                if (session.pendingAccountCreation) {
                    session.pendingAccountCreation = false;

                    ActivityResultHelper liftOff = this.liftOffStarter;
                    final Intent intent = new Intent(liftOff.getContext(), LiftOff.class);
                    intent.putExtra("ieFromSignIn", false);
                    liftOff.launchWithCallback(intent, this.liftOffCallback);
                    return;
                }

                // Only ALL_DONE opens the tabs screen, and only when the activity tracker counts
                // at least one started activity. Any other step gets the data sync below.
                if (landingStep == StartupState.ALL_DONE) {
                    Logger2.info("achieve the landing flow ...");

                    //bootstrap the initial activity ...
                    if (GizmoApp.activityTracker.startedCount > 0)
                    {
                        TabsActivity.launch(this);
                    }
                    else
                    {
                        Logger2.info("the application has decided to not launch TabsActivity, good luck ...");
                    }

                    Logger2.info("================================================================================\n");
                } else {
                    // An empty local list forces a full sync. Otherwise a full sync happens only
                    // after more than 24 hours. For example, 25 hours is 90,000,000 ms, which is
                    // more than 86,400,000, so the sync is full; at 23 hours it is partial.
                    boolean fullSynchro = GizmoApp.getRepository().loadKidsSync().isEmpty();

                    if (fullSynchro) {
                        Logger2.debug("⇋ ==> Full syncing will occurs as no data detected in internal cache...");
                    } else {

                        long timeToPerformFullSync = UserPreferences.getPreferences().getLong("timeToPerformFullSynchro", 0L);
                        long timeElapsedSinceFullSync = Calendar.getInstance().getTimeInMillis() - timeToPerformFullSync;

                        // full synchronization every 24 hours ...
                        boolean needFullSynchro = timeElapsedSinceFullSync > 86400000L;

                        if (needFullSynchro) {
                            Logger2.debug("⇋ ==> Full syncing will occurs as 24H have elapsed from the last full synchro...");
                        } else {
                            Logger2.debug("⇋ ==> Partial syncing will occurs ...");
                        }
                        fullSynchro = needFullSynchro;
                    }

                    final boolean doFullSync = fullSynchro;
                    // synchronizes the data in the background, then reports any failure
                    final AsyncWork syncCallback = new RetryCallback(doFullSync);

                    CommonUtils.runAsyncTask(syncCallback);

                    // After a partial sync, ActionRunnable2 of kind 8 runs right away without
                    // waiting for the sync. After a full sync, RetryCallback's onPostExecute
                    // continues once the sync has succeeded.
                    if (!doFullSync) {
                        AppUtils.executeAsync(new ActionRunnable2(this, 8));
                    }
                }
            }
        }
    }

    /**
     * Renews the access token in the background. A renewed token resumes landing; otherwise a
     * device without automatic time gets the inaccurate-time warning, and any other device signs
     * in again.
     */
    public final class StartupCallback implements AsyncWork
    {
        public final LandingActivity landingActivity = LandingActivity.this;

        @Nullable
        @Override
        public final Object doInBackground()
        {
            // The token is fetched on the background step and kept in a field, because
            // onPostExecute reads it instead of the returned value.
            renewedToken = TokenSessionManager.getAccessToken();
            return null;
        }

        public GizmoToken renewedToken;

        @Override
        public final void onPostExecute(Object arbitrary)
        {
            final LandingActivity landingActivity = this.landingActivity;
            if (this.renewedToken != null)
            {
                Logger2.info("The access tokens have been renewed.");
                Logger2.info(this.renewedToken.toString());
                landingActivity.continueLanding();
            }
            else
            {
                ContentResolver contentResolver = landingActivity.getContentResolver();
                // Settings.Global "auto_time" is 1 when automatic date and time is on. A missing
                // setting defaults to 0 here and is treated as off.
                final boolean autoDate = Settings.Global.getInt(contentResolver, "auto_time", 0) == 1;
                Logger2.info("“Automatic date and time” is " + (autoDate? "enabled.": "NOT enabled!"));
                // a wrong device time prevents the token renewal
                if (!autoDate){
                    final GenericMessageBox alert = CommonDialogs.inaccurateTimeDialog(landingActivity);
                    alert.failureListener = new MapIdleListener(this, 9);
                    alert.show2();
                    return;
                }

                Logger2.notice("No way to renew the access token, you need to SignIn again.");
                // The tokens are of no use anymore, the only solution is signing-in again
                GizmoApp.session.exhaustAllTokens();
                landingActivity.launchAuthentication();
            }
        }
    }

    /**
     * Receives the user profile fetched in the background. On failure its dialog offers a retry
     * (ActionDispatcher kind 2) or a log-out (CancelListener kind 4).
     */
    public final class RetryListener extends ErrorDialogHandler
    {
        public final LandingActivity outer = LandingActivity.this;

        public RetryListener()
        {
            super(LandingActivity.this);
        }

        @Override
        public final void onSuccess(@Nullable Object accountPayload)
        {
            // A null payload is treated as a failed load and shows the retry or log-out dialog
            // instead of signing in.
            AccountProfileEntity accountProfile = (AccountProfileEntity) accountPayload;
            LandingActivity landingActivity = this.outer;
            if (accountProfile != null)
            {
                Logger2.info("Account Registering from fresh loaded profile ...");
                AppContext.requireWithMessage("wtf?", true);
                // The session is updated before continueLanding, because the next routeNext pass
                // reads GizmoApp.session.accountProfile to decide whether the profile step is
                // done.
                GizmoApp.session.onSignIn(accountProfile);
                // Here authentication success
                PushTokenManager.InstanceHolder.INSTANCE.registerPushToken(landingActivity, false);

                landingActivity.continueLanding();
            }
            else
            {
                Logger2.warn("\u26A0 Internal Error when retrieving the user profile.");
                GenericMessageBox alert = CommonDialogs.warmServerFailureDialog(landingActivity);
                alert.primaryAction = new ActionDispatcher(this, 2);
                alert.secondaryAction = new CancelListener(this, 4);
                alert.show2();
            }
        }
    }

    /**
     * Synchronizes the data in the background, then reports any failure with a retry (ActionRunner
     * kind 6) or a log-out (ActionClickListener6 kind 2). After a full sync, SwitchingRunnable kind 7
     * ends the startup.
     */
    public final class RetryCallback implements AsyncWork {
        public final LandingActivity landingActivity = LandingActivity.this;
        public final boolean doFullSync;

        public RetryCallback(boolean doFullSync) {
            this.doFullSync = doFullSync;
        }


        // Written in the background step and read in onPostExecute.
        public Throwable syncError = null;


        @Override
        public final void onPostExecute(Object arbitrary) {
            Throwable error = this.syncError;
            if (error != null) {
                boolean debugMode = Logger2.debugMode;
                // The throwable goes straight to the log sink at DEBUG priority, while the warning
                // line below carries only the message.
                Logger2.sink.writer.write(LogPriority.DEBUG, null, "⚠ An internal error occurs when syncing: ", error);
                Logger2.warn("⚠ Internal Error when Syncing. Please Try again.");
                // The dialog is attached to the tracker's current activity, which may no longer be
                // this landing screen once the sync has finished.
                GenericMessageBox alert = CommonDialogs.warmServerFailureDialog(GizmoApp.activityTracker.currentActivity);
                alert.primaryAction = new ActionRunner(this, 6);
                alert.secondaryAction = new ActionClickListener6(this, 2);
                alert.show2();
                return;
            }

            // After a successful full sync the flow continues through SwitchingRunnable kind 7; a
            // successful partial sync does nothing more here.
            if (doFullSync) {
                Logger2.debug("⇋ ==> Start full syncing ...");
                AppUtils.executeAsync(new SwitchingRunnable(this, 7));
            }
        }

        @Nullable
        @Override
        public final Object doInBackground() {
            final GizmoToken accessToken = TokenSessionManager.getAccessToken();
            if (accessToken == null) {
                Logger2.debug("⇋ ==> AuthenticationException!");
                // With no access token the sync is not tried, and the error goes
                // through the dialog path in onPostExecute.
                this.syncError = new AuthenticationException();
            } else {
                Logger2.debug(doFullSync ? "⇋ ==> Full syncing ..." : "⇋ ==> Partial syncing ...");
                // The sync's outcome is stored as a throwable, null on success, for onPostExecute
                // to act on.
                this.syncError = DeviceSync.runAsyncSync(doFullSync);
            }

            return null;
        }
    }
}
