package com.cybemex.gizmoguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

import unnamed.ConnectivityMonitor;
import unnamed.DatabaseHolder;
import unnamed.FamilyRepository;
import unnamed.Logger2;
import unnamed.MemoryMonitorApplication;
import unnamed.PinCodeStore;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/**
 * The application: holds the session, the family repository and the activity that is in front.
 * Screens reach these through the static members below; several names stand for the same object.
 */
public class GizmoApp extends MemoryMonitorApplication {

    public static GizmoApp instance;
    /** The same instance, under the names its callers use for its activity tracking. */
    public static GizmoApp activityTracker;
    public static GizmoApp lifecycleTracker;
    public static GizmoApp application;
    public static Context appContext;

    /** The session of the signed-in user; {@link #sessionManager} and {@link #state} are the same object. */
    public static SessionManager session;
    public static SessionManager sessionManager;
    public static SessionManager state;
    public static SessionManager appState;
    /** Saved expanded/collapsed state of the collapsible sections: the names its callers use for {@link UserPreferences}. */
    public static UserPreferences sectionStates, settings, sectionStore, preferences, featureFlags, schoolModeSettings;

    public static boolean pendingPinDialog = false;
    public static boolean pinPairingCheck = true;
    public static boolean screenNotInteractive = false;
    public static boolean noConnectivityShown = false;
    public static boolean signedOut = false;
    public static boolean forceMigration = false;
    public static boolean inForeground = false;

    public Context context;
    public Activity currentActivity;
    public Context activityHolder;
    public int startedCount = 0;
    public boolean isInForeground = false;
    public AccountProfileEntity accountProfile;
    public ProfileEntity currentProfile;
    public String conversationUid;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activityTracker = this;
        lifecycleTracker = this;
        application = this;
        appContext = getApplicationContext();
        context = appContext;
        registerActivityLifecycleCallbacks(this);

        PinCodeStore.create(this);
        session = new SessionManager();
        sessionManager = session;
        state = session;
        appState = session;
        ConnectivityMonitor.instance = new ConnectivityMonitor(this);
        Logger2.verbose("GizmoApp::onCreate");
    }

    /** The family repository over the app's database: every alias below hands out this one object. */
    public static FamilyRepository getRepository() {
        return FamilyRepository.getInstance(DatabaseHolder.getDatabase(instance));
    }

    public static FamilyRepository getInstance() {
        return getRepository();
    }

    public static FamilyRepository getFamilyRepository() {
        return getRepository();
    }

    public static FamilyRepository getDataManager() {
        return getRepository();
    }

    public static FamilyRepository getDataStore() {
        return getRepository();
    }

    public static FamilyRepository getAppState() {
        return getRepository();
    }

    public static FamilyRepository getStore() {
        return getRepository();
    }

    public static FamilyRepository getDataRepository() {
        return getRepository();
    }

    public static FamilyRepository getSession() {
        return getRepository();
    }

    public static FamilyRepository repository() {
        return getRepository();
    }

    public static Activity getCurrentActivity() {
        return instance == null ? null : instance.currentActivity;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isDebug() {
        return Logger2.debuggable;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugBuild() {
        return isDebug();
    }

    public static boolean isLoggingEnabled() {
        return Logger2.enabled;
    }

    /** Leaves the application: closes every activity of the task and ends the process. */
    public static void exitApplication(@NonNull Activity activity) {
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    public static void closeApp(@NonNull Activity activity) {
        exitApplication(activity);
    }

    /** A user under the minimum age may not use the app: it closes. */
    public static void handleTooYoung(@NonNull Activity activity) {
        exitApplication(activity);
    }

    /** Starts the app again from its entry activity, on a new task. */
    public static void restartApp(@NonNull Activity activity) {
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            Logger2.error(message);
        }
    }

    public static void assertTrue(boolean condition, String message) {
        check(condition, message);
    }

    public static void ensure(boolean condition) {
        check(condition, "ensure failed");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
        activityHolder = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        currentActivity = activity;
        activityHolder = activity;
        isInForeground = true;
        inForeground = true;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        activityHolder = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        isInForeground = startedCount > 0;
        inForeground = isInForeground;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
