package com.cybemex.gizmoguard.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALS_REST;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;
import com.cybemex.gizmoguard.stub.BackendStandIn;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.helpers.DeviceAccess;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiResult2;
import unnamed.BaseUrlConfigurer;
import unnamed.ConnectivityMonitor;
import unnamed.ContactInfo;
import unnamed.ContactRelationship;
import unnamed.DatabaseHolder;
import unnamed.DeviceStruct;
import unnamed.FamilyRepository;
import unnamed.FamilySyncCommand;
import unnamed.ModelMessage;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;
import unnamed.SessionManager;
import unnamed.TokenSessionManager;

/**
 * The backend calls as the app makes them (SessionManager, TokenSessionManager, GPALS_LIB, GCS_LIB),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    static final String USER = "ann@example.com";
    static final String PASSWORD = "Secret-123";

    BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // Sets the device's ANDROID_ID, signature, sign-in service and Firebase start before any
        // call, as the app's database key and requests depend on them.
        AppDriver.deviceIdentity();
        backend = BackendStandIn.start();
        backend.addAccount(USER, PASSWORD);
        System.setProperty(BaseUrlConfigurer.SETTING, backend.url());
        // the network as the system's network callback reports it
        ConnectivityMonitor.updateConnected(true);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BaseUrlConfigurer.SETTING);
        backend.stop();
    }

    /** Signs in as AccountLoginTask does and keeps the tokens in the session. */
    static void signIn() {
        // successPayload is cast to EmpTokenResponse; a rejected login leaves it null, as the
        // wrong-password test asserts, so this needs the account added in startBackend.
        ApiResult2 login = SessionManager.requestGpapsToken(USER, PASSWORD);
        ApiResponseBody.EmpTokenResponse tokens = (ApiResponseBody.EmpTokenResponse) login.successPayload;
        // Refresh token first, then access token, the order setGpapsTokens takes them.
        GizmoApp.session.setGpapsTokens(new GizmoJWTToken(tokens.getRefreshToken()), new GizmoJWTToken(tokens.getAccessToken()));
    }

    @Test
    public void signInWithUserNameAndPasswordGivesTokens() {
        ApiResult2 login = SessionManager.requestGpapsToken(USER, PASSWORD);
        assertTrue(login.isSuccess());
        signIn();

        assertTrue(TokenSessionManager.getAccessToken().isValid());
        // signIn set only the GPAPS pair, yet a valid GPALS token is expected here, so reading it
        // must obtain one from the session.
        GizmoSimpleToken gpals = TokenSessionManager.getGpalsToken();
        assertNotNull(gpals);
        assertTrue(gpals.isValid());
    }

    @Test
    public void wrongPasswordIsTheAuthenticationError() {
        ApiResult2 login = SessionManager.requestGpapsToken(USER, "not-the-password");

        // The rejection must match status, error code and bracketed reason all together.
        assertTrue(login.matchStatus(400, "ERR-G1002", "[invalid_login_info]"));
        assertNull(login.successPayload);
    }

    @Test
    public void readsTheKidsAndTheirWatches() {
        signIn();
        // The first ContactRelationship constant stands for whatever the list starts with; the
        // same one is passed to createKid.
        KidProfileEntity kid = new KidProfileEntity(null, "Kim", new CalendarDate(2016, 4, 12), null, ContactRelationship.values()[0], null);
        ApiResult2<GCS_ApiResponseBody.KidProfile> created = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]);
        String kidId = created.successPayload.get_id();
        backend.addWatch(USER, kidId, "5551230001", "GP3");

        GCS_ApiResponseBody.KidProfileList kids = GCS_LIB.getAllKidProfile(TokenSessionManager.getAccessToken()).successPayload;
        assertEquals("Kim", kids.get_childProfileList().get(0).get_name());
        GPALSResponse<GPALS_ApiSingleResponseBody.DeviceList> devices = GPALS_LIB.getAllDevices(TokenSessionManager.getGpalsToken());
        DeviceStruct watch = devices.successPayload.getDeviceList().getDevices().get(0);
        assertEquals(kidId, watch.getChildId());
        assertEquals("5551230001", watch.getMdn());
    }

    @Test
    public void addsAContactAndReadsItBack() throws Exception {
        // the app's database starts afresh, as in a new process
        DatabaseHolder.instance = null;
        FamilyRepository.instance = null;
        signIn();
        KidProfileEntity kid = new KidProfileEntity(null, "Kim", new CalendarDate(2016, 4, 12), null, ContactRelationship.values()[0], null);
        String kidId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
        String deviceId = backend.addWatch(USER, kidId, "5551230002", "GP3");
        CaregiverProfileEntity draft = new CaregiverProfileEntity();
        draft.setName("Grandma");
        draft.setPhoneNumber(new PhoneNumber("5551112222"));
        // created as CreateCaregiverTask creates it
        CaregiverProfileEntity grandma = CaregiverProfileEntity.instantiateFrom(draft,
                GCS_LIB.createCaregiver(TokenSessionManager.getAccessToken(), draft).successPayload);

        // the app's sync stores the watch, on a worker thread; the app keeps its watches observed
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // The sync runs on a worker thread as in the app, and get() blocks until it ends,
        // rethrowing any failure as an ExecutionException.
        worker.submit(() -> new FamilySyncCommand().processCommand()).get();
        // An empty observer keeps the devices LiveData active so the stored watch reaches the
        // repository.
        GizmoApp.getRepository().getObservableDevices().observeForever(devices -> { });
        // Up to 100 rounds, each idling the main looper then sleeping 20 ms, so about two seconds;
        // if the watch never shows, findDeviceById stays null and the next line fails.
        for (int i = 0; i < 100 && GizmoApp.getRepository().findDeviceById(deviceId) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        DeviceEntity watch = GizmoApp.getRepository().findDeviceById(deviceId).getDevice();

        // added as CreateContactsTask adds it, read back as ContactSyncCommand reads a watch's contacts
        ContactInfo read = worker.submit(() -> {
            // Both calls run on the same worker; a failed assertion inside surfaces from get() as
            // an ExecutionException.
            assertTrue(GPALS_LIB.addContact(TokenSessionManager.getGpalsToken(), new PhoneNumber("5551239999"), watch,
                    ContactRelationship.values()[0], grandma, DeviceAccess.getCaller()).isSuccess());
            // Reads the contact list through the REST layer directly, taking get(0) since this
            // watch has only the contact just added.
            return GPALS_REST.self().listContacts(new GPALS_ApiRequestBody.ContactList(watch.getMdn(), deviceId,
                    TokenSessionManager.getGpalsToken())).response.body().get_contacts().get(0);
        }).get();
        // The contact points back to the caregiver created through GCS_LIB, linking the two
        // backends.
        assertEquals(grandma.getId(), read.getGcsCaregiverId());
        // The role read back is expected to match the access passed as DeviceAccess.getCaller().
        assertEquals(PermissionLevel.Caller, read.getPermissions().getValue().get_role());
    }

    @Test
    public void withoutATokenTheCallEndsInAnAuthenticationException() {
        // A made-up token with no sign-in in this test; the failure comes back in systemException
        // rather than being thrown.
        GPALSResponse<GPALS_ApiSingleResponseBody.ListMessages> list = GPALS_LIB.GPALS_LIB_getListMessage("dev-1", null, null,
                new GizmoSimpleToken("t", 0), true);

        assertTrue(list.systemException instanceof AuthenticationException);
    }

    @Test
    public void sendsAMessageToAWatchAndListsIt() {
        signIn();
        // The kid id is a plain string here; only deviceId is used by the calls below.
        String deviceId = backend.addWatch(USER, "kid-1", "5551230002", "GP3");

        // In the order MessageTabFragment passes them: watch number, text, type, attachment, token, sender.
        GPALSResponse<GPALS_ApiSingleResponseBody.SendMessage> sent = GPALS_LIB.GPALS_LIB_SendMessage(0, deviceId, false,
                "5551230002", "Time for dinner", null, null, TokenSessionManager.getGpalsToken(), "5551230009", "");
        // Sending must succeed before the list is read, so the list's first entry is this message.
        assertTrue(sent.isSuccess());

        GPALSResponse<GPALS_ApiSingleResponseBody.ListMessages> list = GPALS_LIB.GPALS_LIB_getListMessage(deviceId, null, null,
                TokenSessionManager.getGpalsToken(), true);
        ModelMessage message = list.successPayload.getResponseData().getListMessages().get(0);
        assertEquals("Time for dinner", message.getMessage());
        // Equal ids show the listed message is the one just sent, not only one with the same text.
        assertEquals(sent.successPayload.getResponseData().getMessageId(), message.getMessageId());
    }

    @Test
    public void aServerErrorEndsInAServerException() {
        signIn();
        // Without a GPALS token, renewGpalsToken must ask the backend, and failNext makes that one
        // request answer 503.
        GizmoApp.session.setGpalsToken(null);
        backend.failNext(503);

        // renewGpalsToken returns a pair whose second element carries the error.
        Throwable error = TokenSessionManager.renewGpalsToken().second;

        assertTrue(error instanceof ServerException);
    }
}
