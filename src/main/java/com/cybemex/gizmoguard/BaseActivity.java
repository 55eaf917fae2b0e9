/*
 * Serves as the common base for the app's screens: it installs a font interceptor and a fixed font
 * scale when the context attaches, and it routes back presses through registered listeners, then
 * the fragment back stack, then task or parent handling. It also tracks network state through the
 * shared ConnectivityMonitor. onResume adds this activity's listener to the monitor and registers
 * the network callback when it is the first one; onPause removes the listener and unregisters the
 * callback once none remain. User interaction restarts an idle timer that later runs
 * pinTimeoutCheck, which may show the PIN dialog at once or leave it for onRestart through
 * GizmoApp flags.
 */
package com.cybemex.gizmoguard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.localytics.androidx.Localytics;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.LocalyticsPushTokenListener;
import unnamed.ConnectivityMonitor;
import unnamed.ConnectivityState;
import unnamed.LogPriority;
import unnamed.Logger2;
import unnamed.Matchable;
import unnamed.PinCodeStore;
import unnamed.PinDetectCallable;
import unnamed.ConnectivityStateListener;
import unnamed.StringIds;
import unnamed.CommonDialogs;
import unnamed.UserPreferences;
import unnamed.AttrRes;
import unnamed.ColorResources;

public class BaseActivity extends AppCompatActivity implements KeyEvent.Callback {

    /**
     * Result codes for callers: the first three match Activity's own values (0, -1, 1), and the
     * rest are app-specific codes, some of them negative.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;
    public static final int RESULT_FIRST_USER = 1;
    public static final int RESULT_SKIP = 2;
    public static final int RESULT_FAILURE = 3;
    public static final int RESULT_BACK_ONCE = 4;
    public static final int RESULT_BACK_TWICE = 5;
    public static final int RESULT_BACK_THRICE = 6;
    public static final int RESULT_PROPERLY_ENDED = 10;
    public static final int RESULT_INVITATIONS_TO_PROCESS = -12;
    public static final int RESULT_INVITATIONS_IGNORED = -13;
    public static final int RESULT_REQUIRE_TO_ADD_NEW_WEARER = -14;
    public static final int RESULT_BYPASS_NEW_WEARER = -15;
    public static final int RESULT_CONTINUE_WITH_EMP = 21;
    public static final int RESULT_CONTINUE_WITH_GSI = 22;
    public static final int RESULT_ACCOUNT_CREATED_WITH_EMP = 31;
    public static final int RESULT_REFRESH_GROUP_MESSAGES = 23;

    /**
     * Built on the first attachBaseContext of this instance and reused, so any later attach
     * re-inits ViewPump with the same interceptor.
     */
    private ViewPump viewPump;

    /**
     * Holds the back pressed listeners, keyed by their hash code and stored as weak references.
     */
    final HashMap<Integer, WeakReference<Matchable>> _backListeners = new HashMap<>();
    /**
     * Keeps a fragment manager whose popBackStackImmediate threw after state was saved, so
     * onResume can retry that back press.
     */
    private FragmentManager backDelayedManager;

    /**
     * Bound once to handleConnectivityState, so the same object is added to and removed from the
     * monitor's listener list in onResume and onPause.
     */
    protected final ConnectivityStateListener _connectivityMonitoringHandler = this::handleConnectivityState;

    /**
     * Idle timer on the main looper; resetDisconnectTimer removes any earlier post before posting
     * again, so at most one check is pending at a time.
     */
    private final Handler disconnectHandler = new Handler(Looper.getMainLooper());
    private final Runnable disconnectCallback = this::pinTimeoutCheck;
    /**
     * The network failure dialog that is shown now, or null; only the display and dismiss helpers
     * below change it.
     */
    private GenericMessageBox connectionAlert;

    /**
     * Dismisses the dialog if one exists and clears the reference, so the next display call builds
     * a fresh one; it does nothing when none was created.
     */
    private void dismissConnectionAlertDialog() {
        if (connectionAlert == null) {
            return;
        }

        if (connectionAlert.dialog != null) {
            connectionAlert.dialog.dismiss();
        }

        connectionAlert = null;
    }

    @UiThread
    public void displayConnectionAlertDialog() {
        // Returns early while the dialog is visible, so repeated Lost events give a single dialog;
        // a hidden leftover dialog is discarded before a new one is built.
        if (connectionAlert != null && connectionAlert.dialog != null && connectionAlert.dialog.isShowing()) {
            return;
        }

        dismissConnectionAlertDialog();

        connectionAlert = CommonDialogs.warmNetworkFailureDialog(this);
        connectionAlert.show2();
    }

    /**
     * Wraps the base context with the font view pump and forces a font scale of 1.
     */
    @Override
    public void attachBaseContext(Context newBase) {

        if (viewPump == null) {
            // The default font path is read from newBase's strings, and the font attribute lets a
            // view name its own font.
            CalligraphyInterceptor interceptor = new CalligraphyInterceptor(
                    new CalligraphyConfig.Builder()
                            .setDefaultFontPath(newBase.getString(StringIds.Neue_Haas_Grotesk_TX_Regular))
                            .setFontAttrId(AttrRes.fontPath)
                            .build()
            );
            viewPump = ViewPump.builder().addInterceptor(interceptor).build();
        }

        ViewPump.init(viewPump);
        // Copies the incoming configuration and pins fontScale to 1.0, so the system font size
        // setting does not change layouts; the ViewPump wrapper goes around the overridden
        // context.
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        Context baseWrapper = ViewPumpContextWrapper.wrap(newBase.createConfigurationContext(override));
        super.attachBaseContext(baseWrapper);
    }

    /**
     * Moves the task to the back when this is the last activity in the stack, otherwise forwards the
     * back press to the parent activity or finishes this one.
     */
    public void backRequested() {
        boolean watchActivity = false;
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null) {
            // Reads only the top task; when it holds one activity and that activity is this class,
            // a back press would leave the app, so the task is moved to the background instead.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks.get(0).numActivities == 1) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (topActivity != null && topActivity.getClassName().equals(this.getClass().getName())) {
                    watchActivity = true;
                }
            }
        }

        if (watchActivity) {
            Logger2.verbose("This is last activity in the stack");
            moveTaskToBack(true);
        } else {
            // Otherwise an embedded child passes the press to its parent's dispatcher, and a
            // standalone activity finishes.
            Activity parent = getParent();
            if (parent instanceof ComponentActivity) {
                ((ComponentActivity) parent).getOnBackPressedDispatcher().onBackPressed();
            } else {
                finish();
            }
        }
    }

    /**
     * Light bar appearance means dark icons. From API 35 the window fits the system windows; below
     * that, both bars are painted with the gizmoBackground color.
     */
    public void customizeSystemBar(Activity activity) {
        Window window = activity.getWindow();

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());

        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, true);
        } else {
            @ColorInt int color = ContextCompat.getColor(activity, ColorResources.gizmoBackground);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        }
    }

    @NonNull
    public Bundle getNonNullExtrasFromNonNullIntent() {
        // Never returns null: it falls back to a new empty Bundle that is not stored, so callers
        // can read extras without checks.
        Bundle extras = getNonNullIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        return extras;
    }

    @NonNull
    public Intent getNonNullIntent() {
        // Returns an empty Intent when the activity has none; that placeholder is not attached to
        // the activity.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }

        return intent;
    }

    public void handleOnBackPressed() {
        // Called by the dispatcher callback registered in onCreate; backRequested runs only when
        // neither the listeners nor the fragment back stack consume the press.
        if (!notifyOnBackPressedToNestedFragments(getSupportFragmentManager())) {
            backRequested();
        }
    }

    /**
     * Returns true when the press was consumed. Listeners are tried in HashMap order, which is
     * unspecified, and cleared weak references are skipped; the first whose matches returns true
     * wins.
     */
    public boolean notifyOnBackPressedToNestedFragments(FragmentManager manager) {
        // Listeners receive a callback that forwards the back press to the dispatcher.
        for (WeakReference<Matchable> listener : _backListeners.values()) {
            if ((listener.get() != null) && (listener.get().matches(resultOf -> {
                getOnBackPressedDispatcher().onBackPressed();
                return false;
            }))) {
                return true;
            }
        }

        // With fragments on the back stack, one entry is popped at once. If state was already
        // saved, the pop throws; the manager is stashed for onResume and false is returned, so
        // handleOnBackPressed falls through to backRequested.
        if (manager.getBackStackEntryCount() > 0) {
            try {
                manager.popBackStackImmediate();
                return true;
            } catch (IllegalStateException e) {
                backDelayedManager = manager;
                Logger2.warnWithCause(e, "Can not perform ''popBackStack'' after onSaveInstanceState");
                return false;
            }
        }

        return false;
    }

    @SuppressLint({"MissingSuperCall", "GestureBackNavigation"})
    @Override
    @Deprecated
    public void onBackPressed() {
        // Sends the legacy back call to the dispatcher, so every back press ends up in the
        // callback registered in onCreate.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        customizeSystemBar(this);

        // Zero resources turn off the enter transition animation.
        overridePendingTransition(0, 0);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                BaseActivity.this.handleOnBackPressed();
            }
        });


        Logger2.info("onActivityCreate(...), Localytics will resgisterPush() on prod");
        // The FCM token is fetched only when POST_NOTIFICATIONS is granted, and the result goes to
        // the push token listener.
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(AppContext.get(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        if (isPermissionGranted) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LocalyticsPushTokenListener(2));
        } else {
            Logger2.warn("onActivityCreate(...), Localytics will NOT resgisterPush() on prod as Notification permission is not granted!");
        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {

        super.onNewIntent(intent);

        // Passes the new intent to Localytics as well as to the framework.
        Localytics.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        Class<?> clazz = getClass();
        ConnectivityStateListener connectivityMonitoringHandler = _connectivityMonitoringHandler;

        // Locking on the monitor class keeps this activity's listener change and callback
        // unregistration from interleaving with another activity's onResume.
        synchronized (ConnectivityMonitor.class) {
            String simpleName = clazz.getSimpleName();

            if (connectivityMonitoringHandler != null) {
                // StopMonitoring is sent before removal, which dismisses any alert this screen
                // shows.
                connectivityMonitoringHandler.onResult(ConnectivityState.StopMonitoring);

                Logger2.logWithTag(simpleName, "remove Connectivity Monitoring Handler ...");
                ConnectivityMonitor.instance.listeners.remove(connectivityMonitoringHandler);
            }

            // The callback is unregistered and the manager cleared only when no listener remains,
            // so a screen that is still resumed keeps monitoring.
            if (ConnectivityMonitor.instance.listeners.isEmpty()) {
                Logger2.logWithTag(simpleName, "unregistering Connectivity Watcher ...");
                ConnectivityMonitor monitor = ConnectivityMonitor.instance;
                ConnectivityManager connectivityManager = monitor.connectivityManager;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(monitor.networkCallback);
                    monitor.connectivityManager = null;
                }
            }
        }

        Localytics.onActivityPause(this);
    }

    @Override
    public void onRestart() {
        // Shows a PIN prompt that pinTimeoutCheck deferred, then clears the flag so it is shown
        // only once.
        if (GizmoApp.pendingPinDialog) {
            DialogRequestCodePin.show(this);
            GizmoApp.pendingPinDialog = false;
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries a back press whose fragment pop failed after state was saved; the field is
        // cleared so the retry runs once.
        if (this.backDelayedManager != null) {
            notifyOnBackPressedToNestedFragments(this.backDelayedManager);
            this.backDelayedManager = null;
        }

        Localytics.onActivityResume(this);

        Class<?> clazz = getClass();
        ConnectivityStateListener connectivityMonitoringHandler = _connectivityMonitoringHandler;

        synchronized (ConnectivityMonitor.class) {
            String simpleName = clazz.getSimpleName();

            if (connectivityMonitoringHandler != null) {
                Logger2.logWithTag(simpleName, "add Connectivity Monitoring Handler ...");
                ConnectivityMonitor.instance.listeners.add(connectivityMonitoringHandler);

                // The first listener triggers registration, and the manager is fetched lazily from
                // the monitor's context reference.
                if (ConnectivityMonitor.instance.listeners.size() == 1) {
                    Logger2.logWithTag(simpleName, "registering Connectivity Watcher ...");
                    ConnectivityMonitor monitor = ConnectivityMonitor.instance;
                    if (monitor.connectivityManager == null) {
                        monitor.connectivityManager = (ConnectivityManager) monitor.contextRef.get().getSystemService(CONNECTIVITY_SERVICE);
                    }
                    if (monitor.contextRef.get() != null) {
                        monitor.connectivityManager.registerDefaultNetworkCallback(monitor.networkCallback);
                    }
                }

                // After StartMonitoring, a known connection state is replayed at once as Recovered
                // or Lost, so a screen resumed while offline shows the alert without waiting for a
                // new network event; a null state is skipped.
                connectivityMonitoringHandler.onResult(ConnectivityState.StartMonitoring);
                ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.instance;
                if (connectivityMonitor != null) {
                    if (connectivityMonitor.connected != null) {
                        connectivityMonitoringHandler.onResult(connectivityMonitor.isConnected() ? ConnectivityState.Recovered : ConnectivityState.Lost);
                    }
                }
            }
        }

        // Intents carrying a Fota or KidId extra skip the pairing PIN check.
        boolean isFirmwareAvailable = (getIntent() != null && (getIntent().hasExtra("Fota") || getIntent().hasExtra("KidId")));

        // Outside LandingActivity, and only when pinPairingCheck is set and a profile is signed
        // in, the dialog shows if a PIN exists and no pairing sync is flagged; both flags are then
        // reset, so the check runs once.
        if (!(GizmoApp.activityTracker.currentActivity.getClass() == LandingActivity.class)) {
            if (!isFirmwareAvailable && GizmoApp.pinPairingCheck && GizmoApp.session.accountProfile != null) {
                boolean isPinSyncing = UserPreferences.getPreferences().getBoolean("code_pin_pairing", false);
                String pin = PinCodeStore.getPinCode();
                if (!TextUtils.isEmpty(pin) && !isPinSyncing)
                    DialogRequestCodePin.show(this);

                UserPreferences.getPreferences().edit().putBoolean("code_pin_pairing", false).apply();
                GizmoApp.pinPairingCheck = false;
            }
        }
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public void onStop() {
        super.onStop();
        // Records whether the screen was off when this activity stopped; pinTimeoutCheck uses it
        // to choose between showing the PIN dialog now and deferring it.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        GizmoApp.screenNotInteractive = !(powerManager != null && powerManager.isInteractive());
    }

    @Override
    public void onUserInteraction() {
        // Each touch or key restarts the idle timer and stores the time of the last event, which
        // pinTimeoutCheck compares against.
        resetDisconnectTimer();
        UserPreferences.saveLastPinEventTime();
    }

    /**
     * Registers an event handler that gets notified when the user clicks on the back button. The handler
     * can "eat" the event.
     *
     * @param listener the handler to register.
     */
    public void registerOnBackPressed(Matchable listener) {


        // Keyed by hashCode, so a later listener with an equal hash is ignored rather than
        // replacing the first one; only a weak reference is kept, so the caller must hold the
        // listener for it to stay active.
        int hashCode = listener.hashCode();

        Integer key = hashCode;
        if (!_backListeners.containsKey(key)) {
            _backListeners.put(key, new WeakReference<>(listener));
        }

    }

    public void resetDisconnectTimer() {
        // Cancels the pending check, then reposts it only when a PIN is set and no pairing sync is
        // flagged.
        disconnectHandler.removeCallbacks(disconnectCallback);
        boolean isPinSyncing = UserPreferences.getPreferences().getBoolean("code_pin_pairing", false);
        String pin = PinCodeStore.getPinCode();
        if (!TextUtils.isEmpty(pin) && !isPinSyncing) {
            PinCodeStore pinCodeStore = PinCodeStore.instance;
            int time;
            if (pinCodeStore == null) {
                time = -1;
            } else {
                // PinDuration is multiplied by 60000: the default 2 gives 120000 ms, 0 gives 30000
                // ms, and a missing store gives -1, so -60000 ms.
                time = pinCodeStore.prefs.getInt("PinDuration", 2);
            }
            if (time == 0) {
                time = 30000;
            } else {
                time *= 60000;
            }
            disconnectHandler.postDelayed(disconnectCallback, time);
        }
    }

    public void stopDisconnectTimer() {
        // Cancels the pending idle check without posting a new one; the next user interaction
        // starts it again.
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Unregisters an event handler that gets notified when the user clicks on the back button.
     *
     * @param listener the handler to unregister.
     */
    @Deprecated
    public void unregisterOnBackPressed(Matchable listener) {
        if (listener != null) {
            // Removes whichever listener is stored under that hash code.
            this._backListeners.remove(listener.hashCode());
        }
    }

    /**
     * Runs when the idle timer fires and uses the same duration rule as resetDisconnectTimer; for
     * example, with PinDuration 2 and the last event 150000 ms ago, 150000 >= 120000 passes the
     * first check.
     */
    private void pinTimeoutCheck() {
        long now = System.currentTimeMillis();
        long lastEvent = UserPreferences.getLastPinEventTime();
        long diff = now - lastEvent;
        PinCodeStore pinCodeStore = PinCodeStore.instance;
        int time;
        if (pinCodeStore == null) {
            time = -1;
        } else {
            time = pinCodeStore.prefs.getInt("PinDuration", 2);
        }
        if (time == 0) {
            time = 30000;
        } else {
            time *= 60000;
        }
        Logger2.debug("pin timeout : %d", time);
        // pin is only requested outside the auth, landing and video call screens
        Class<?> currentActivityClass = GizmoApp.activityTracker.currentActivity.getClass();
        if (diff >= time) {
            if (currentActivityClass != AuthenticationLandingActivity.class &&
                    currentActivityClass != AuthLandingSignInActivity.class &&
                    currentActivityClass != LandingActivity.class &&
                    currentActivityClass != VideoCallActivity.class) {
                Logger2.info("Pin asked" + GizmoApp.activityTracker.currentActivity.getClass());

                boolean isInteractive = false;
                try {
                    // Detection runs on a one-off single-thread executor with a one-second limit;
                    // a timeout, interruption or failure leaves isInteractive false, and the
                    // finally block shuts the executor down.
                    PinDetectCallable pinDetect = new PinDetectCallable(this);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Object detected;
                    try {
                        detected = executor.submit(pinDetect).get(1L, TimeUnit.SECONDS);
                    } finally {
                        executor.shutdown();
                    }
                    isInteractive = Boolean.TRUE.equals(detected);
                } catch (InterruptedException | TimeoutException | ExecutionException e) {
                    Logger2.errorWithCause(e, "PinDetect has failed on resume pin!");
                }

                // The PIN condition and elapsed time are read again, because detection may take up
                // to a second.
                boolean isPinInPassCodePairing = UserPreferences.getPreferences().getBoolean("code_pin_pairing", false);
                if (!TextUtils.isEmpty(PinCodeStore.getPinCode()) && !isPinInPassCodePairing) {
                    diff = System.currentTimeMillis() - UserPreferences.getLastPinEventTime();
                    pinCodeStore = PinCodeStore.instance;
                    if (pinCodeStore == null) {
                        time = -1;
                    } else {
                        time = pinCodeStore.prefs.getInt("PinDuration", 2);
                    }
                    if (time == 0) {
                        time = 30000;
                    } else {
                        time *= 60000;
                    }
                    long lastEventTime = UserPreferences.getLastPinEventTime();
                    Logger2 logger = Logger2.holder.instance;
                    logger.log(LogPriority.DEBUG, "TAG", String.format("Pin asked new method %d", lastEventTime), null);
                    logger.log(LogPriority.DEBUG, "TAG", String.format("Pin asked new method %d", diff), null);
                    // When still due, the dialog shows if detection returned true or if the screen
                    // was off at onStop; otherwise it is left for onRestart through
                    // pendingPinDialog.
                    if (diff >= time) {
                        if (isInteractive) {
                            DialogRequestCodePin.show(this);
                        } else if (GizmoApp.screenNotInteractive) {
                            DialogRequestCodePin.show(this);
                        } else {
                            GizmoApp.pendingPinDialog = true;
                        }
                    }
                }
                // The pairing flag is cleared whenever this branch runs, whether or not the dialog
                // was shown.
                UserPreferences.getPreferences().edit().putBoolean("code_pin_pairing", false).apply();
            }
        }
    }

    /**
     * UI changes are posted to the main thread because the monitor may call in from another
     * thread; LandingActivity never reacts.
     */
    private void handleConnectivityState(ConnectivityState state) {
        if (!(this instanceof LandingActivity)) {
            switch (state) {
                case StartMonitoring:
                    // StartMonitoring checks connectivity directly, so the alert matches the state
                    // at resume time.
                    if (ConnectivityMonitor.hasConnectivity()) {
                        AppUtils.postToMainThread(this::dismissConnectionAlertDialog);
                    } else {
                        AppUtils.postToMainThread(this::displayConnectionAlertDialog);
                    }

                    break;
                case Lost:
                    AppUtils.postToMainThread(this::displayConnectionAlertDialog);
                    break;
                case Recovered:
                case StopMonitoring:
                    AppUtils.postToMainThread(this::dismissConnectionAlertDialog);
                    break;
                default:
                    break;
            }

            if (state == ConnectivityState.Lost) {
                AppUtils.postToMainThread(this::displayConnectionAlertDialog);
            } else if (state == ConnectivityState.Recovered) {
                AppUtils.postToMainThread(this::dismissConnectionAlertDialog);
            }
        }
    }
}
