package com.cybemex.gizmoguard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmoguard.stub.BackendStandIn;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.ApiResult2;
import unnamed.AppPreferences;
import unnamed.BaseUrlConfigurer;
import unnamed.ConnectivityMonitor;
import unnamed.ContactRelationship;
import unnamed.DatabaseHolder;
import unnamed.FamilyRepository;
import unnamed.PhoneNumber;
import unnamed.PushNotificationHandler;
import unnamed.SessionManager;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * A parent with a phone number on the account, signed in on this phone, with a kid (Kim) whose GP3
 * watch is paired, on the backend stand-in: what the screens behind the sign-in need. Call
 * {@link #start()} in a test's setup, {@link #openApp()} to run the app from its start to the tabs,
 * and {@link #stop()} after.
 */
public final class Family {

    public static final String USER = "ann@example.com";
    public static final String PASSWORD = "Secret-123";

    public BackendStandIn backend;
    public String kidId;
    public String deviceId;

    public static Family start() throws Exception {
        // the app's singletons (database, repository, the push hub's repository, the local
        // broadcasts bound to the first test's application, the sign-in flow under way, the rating
        // campaigns, the file provider's roots) outlive a test in this JVM: each test starts them afresh, as a new process would
        DatabaseHolder.instance = null;
        FamilyRepository.instance = null;
        Family family = new Family();
        AppDriver.deviceIdentity();
        Field pushRepository = PushNotificationHandler.class.getField("repository");
        pushRepository.setAccessible(true);
        pushRepository.set(PushNotificationHandler.Holder.INSTANCE, GizmoApp.getRepository());
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
        AuthenticationLandingActivity.launching.set(false);
        // the file provider's roots, found under the first test's application folders
        Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        // Android starts an app's process with its cache folder as the temporary folder
        // (java.io.tmpdir); here the JVM's is fixed, so the app's cache folder leads to it
        // (an earlier test's worker may still be writing there: the folder is emptied again)
        java.nio.file.Path cache = RuntimeEnvironment.getApplication().getCacheDir().toPath();
        for (int attempt = 0; !java.nio.file.Files.isSymbolicLink(cache); attempt++) {
            try (java.util.stream.Stream<java.nio.file.Path> cached = java.nio.file.Files.walk(cache)) {
                cached.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (java.io.IOException | java.io.UncheckedIOException changing) {
                // a file went while the folder was read
            }
            try {
                java.nio.file.Files.createSymbolicLink(cache, java.nio.file.Paths.get(System.getProperty("java.io.tmpdir")));
            } catch (java.nio.file.FileAlreadyExistsException written) {
                if (attempt == 100) throw written;
                Thread.sleep(20);
            }
        }
        // ButterKnife's click debounce, left shut when the last test ended before the main looper
        // ran the post that opens it again
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        ProductRatingTracker.getInstance().ratings.clear();
        ProductRatingTracker.getInstance().observers.clear();
        family.backend = BackendStandIn.start();
        family.backend.addAccount(USER, PASSWORD);
        System.setProperty(BaseUrlConfigurer.SETTING, family.backend.url());
        ConnectivityMonitor.updateConnected(true);
        ApiResult2 login = SessionManager.requestGpapsToken(USER, PASSWORD);
        ApiResponseBody.EmpTokenResponse tokens = (ApiResponseBody.EmpTokenResponse) login.successPayload;
        GizmoApp.session.setGpapsTokens(new GizmoJWTToken(tokens.getRefreshToken()), new GizmoJWTToken(tokens.getAccessToken()));
        AccountProfileEntity parent = new AccountProfileEntity();
        parent.setName("Ann");
        parent.setPhoneNumber(new PhoneNumber("5551239999"));
        new AccountCalls.UpdateUserProfileTask(parent).processCommand();
        KidProfileEntity kid = new KidProfileEntity(null, "Kim", new CalendarDate(2016, 4, 12), null, ContactRelationship.values()[0], null);
        ApiResult2<GCS_ApiResponseBody.KidProfile> created = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]);
        family.kidId = created.successPayload.get_id();
        family.deviceId = family.backend.addWatch(USER, family.kidId, "5551230001", "QTAX53");

        Application app = RuntimeEnvironment.getApplication();
        // past the welcome pages; the app settings were loaded today
        AppPreferences.getMainPrefs().edit().putBoolean("IsFirstTimeLaunch", false).commit();
        UserPreferences.getPreferences().edit().putLong("timeToLoadRemoteAppSetting", System.currentTimeMillis()).commit();
        // the parent allowed notifications when the app asked
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        return family;
    }

    /**
     * The app from its start (LandingActivity) until it rests on the tabs: the first sync's requests
     * run on worker threads while the landing waits, for up to a minute.
     */
    public AppDriver openApp() {
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        for (int i = 0; i < 120 && !(app.top() instanceof TabsActivity); i++) {
            app.settle();
        }
        return app;
    }

    public void stop() {
        System.clearProperty(BaseUrlConfigurer.SETTING);
        backend.stop();
    }
}
