/*
 * Drives the incoming-invitation flow end to end on Robolectric, against the backend that
 * Family.start brings up before each test and Family.stop shuts down after it. The setup registers
 * a second account with two watches, one for each of its kids, and invites the signed-in user's
 * number to both. The tests then open the app, reach the invitations from the first-run screen,
 * and either verify the number on the way (by typed code or by a broadcast text message) or verify
 * it beforehand through AccountCalls. Checks read the backend's stored account and contacts as
 * well as the screen, and each wait uses settleUntil so background work has finished first. One
 * test hands a push straight to PushListenerService on its own thread and checks the notification
 * it posts.
 */
package com.cybemex.gizmoguard.flow.incoming_invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.RemoteMessage;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.liftoff.LiftOff;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;


import unnamed.DatabaseHolder;
import unnamed.FamilyRepository;
import unnamed.TokenSessionManager;

/**
 * Another parent (Bob) invites Ann's phone number to care for his kids' watches; Ann sees the
 * invitations when she opens the app, verifies her number, accepts one and declines another.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobsTest {

    /**
     * The number both invitations target; the verification tests read back the code the backend
     * sent to this number, so it has to match the number the invited user verifies.
     */
    static final String ANN_PHONE = "5551239999";

    Family family;
    String leaWatch, maxWatch, leaInvite, maxInvite;

    @Before
    public void bobInvitesAnn() throws Exception {
        // a phone that has not kept a profile from another test
        DatabaseHolder.instance = null;
        FamilyRepository.instance = null;
        // The family is started only after the two singletons are cleared, so the app it opens
        // builds its database and repository anew.
        family = Family.start();
        family.backend.addAccount("bob@example.com", "Secret-321");
        // Each watch is added for a kid created in the same call chain, so the two invitations
        // cover two different kids of the inviting account.
        leaWatch = family.backend.addWatch("bob@example.com", family.backend.addKid("bob@example.com", "Lea"), "5551230002", "QTAX53");
        maxWatch = family.backend.addWatch("bob@example.com", family.backend.addKid("bob@example.com", "Max"), "5551230003", "QTAX53");
        // Both invitations go to the same number under the same name and relation, so the screen
        // must hold them as two separate entries.
        leaInvite = family.backend.invite(leaWatch, "Ann", ANN_PHONE, "Aunt", false);
        maxInvite = family.backend.invite(maxWatch, "Ann", ANN_PHONE, "Aunt", false);
    }

    /**
     * Runs after every test, passed or failed, so no backend or app state carries into the next
     * one.
     */
    @After
    public void stop() {
        family.stop();
    }

    /** From the app's start: the first-run screen offers the invitations, and Ann views them. */
    AppDriver viewInvitations() {
        // Waits until the first-run screen is on top, and fails with the screens visited and the
        // texts shown if it never is. After the click it settles once and leaves the caller to
        // wait for whichever screen follows: verification when the number is unverified, the
        // invitations when it is.
        AppDriver app = family.openApp();
        app.settleUntil(() -> app.top() instanceof LiftOff);
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof LiftOff);
        app.top().findViewById(R.id.viewInvitations).performClick();
        app.settle();
        return app;
    }

    @Test
    public void annVerifiesHerNumberWithTheCodeTheServerSent() {
        AppDriver app = viewInvitations();
        // The code is read from the backend, and it is null until the verification request has
        // landed, so both conditions are awaited before typing.
        app.settleUntil(() -> app.top() instanceof VerifyUserMdnActivity && family.backend.sentCode(ANN_PHONE) != null);
        VerifyUserMdnActivity verify = (VerifyUserMdnActivity) app.top();
        verify.binding.codeInput.setValueFromString(family.backend.sentCode(ANN_PHONE));
        verify.binding.verifyButton.performClick();
        // The invitation screen is accepted only once it holds both invitations, so the checks
        // below do not race the list loading.
        app.settleUntil(() -> app.top() instanceof InvitationActivity && ((InvitationActivity) app.top()).invitations.size() == 2);

        // The backend keeps verification as an integer flag on the account; 1 shows the
        // confirmation reached it.
        assertEquals(1, family.backend.account(Family.USER).get("verified_mdn").getAsInt());
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof InvitationActivity);
        // The title is formatted from the inviter's name and the first kid's name, so the first
        // page shows the first invitation created in setup.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(app.top().getString(R.string.auth_invitation_title, "bob", "Lea")));
    }

    @Test
    public void annsPhoneReadsTheCodeFromTheServersTextMessage() {
        AppDriver app = viewInvitations();
        app.settleUntil(() -> app.top() instanceof VerifyUserMdnActivity && family.backend.sentCode(ANN_PHONE) != null);
        // the SMS Retriever hands the app the text message that carries the code
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").setPackage(app.top().getPackageName());
        // Status code 0 is the success status of Play services, which the receiver needs before it
        // reads the message text.
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0));
        // The code sits inside surrounding words, so the app has to pick it out of the message
        // body rather than take the whole text.
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is " + family.backend.sentCode(ANN_PHONE));
        // Limited to the app's package by setPackage; from here the flow must reach the
        // invitations with nothing typed.
        app.top().sendBroadcast(sms);
        app.settleUntil(() -> app.top() instanceof InvitationActivity && ((InvitationActivity) app.top()).invitations.size() == 2);

        assertEquals(1, family.backend.account(Family.USER).get("verified_mdn").getAsInt());
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof InvitationActivity);
    }

    @Test
    public void annAcceptsOneInvitationAndDeclinesTheOther() {
        // Ann's number was verified before
        AccountCalls.verifyPhoneNumberRequestBySms(TokenSessionManager.getAccessToken(), ANN_PHONE);
        // The confirmation has to follow the request, because it sends the code the backend stored
        // for that request; both use the session's current access token.
        AccountCalls.verifyPhoneNumberConfirm(TokenSessionManager.getAccessToken(), family.backend.sentCode(ANN_PHONE));
        // With the number verified, the first-run screen leads to the invitations without the
        // verification screen.
        AppDriver app = viewInvitations();
        app.settleUntil(() -> app.top() instanceof InvitationActivity && ((InvitationActivity) app.top()).invitations.size() == 2);
        InvitationActivity screen = (InvitationActivity) app.top();
        // Each invitation is a page; after one is handled the remaining one is again child 0,
        // which is why both clicks use getChildAt(0).
        ViewPager pager = screen.binding.pager;

        // the first page: Lea's watch; Ann accepts
        ((InvitationItemView) pager.getChildAt(0)).actionView.performClick();
        // Accepting removes that invitation from the screen's list, taking it from 2 entries to 1.
        app.settleUntil(() -> screen.invitations.size() == 1);
        // The accepted invite's contact on that watch now carries the signed-in account's id.
        assertEquals(family.backend.account(Family.USER).get("id").getAsString(), family.backend.contact(leaWatch, leaInvite).get("user_id").getAsString());

        // Max's watch is left; Ann declines it, and the app goes on to the tabs
        ((InvitationItemView) pager.getChildAt(0)).declineView.performClick();
        // Declining the last invitation leaves the list empty and the app moves on to the tabs.
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        // A declined invitation's contact no longer exists on the backend, so the lookup returns
        // null.
        assertNull(family.backend.contact(maxWatch, maxInvite));
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof TabsActivity);
        // The count of 2 holds the accepted watch alongside the one the account already had; the
        // declined watch is not added.
        assertTrue(GizmoApp.getDataManager().getDevices().toString(), GizmoApp.getDataManager().getDevices().size() == 2);

        // the devices tab names Lea's watch after her
        ((TabsActivity) app.top()).mNavManageDevices.performClick();
        app.settle();
        // The devices tab labels the accepted watch with its kid's name and the model string
        // passed to the format.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(app.top().getString(R.string.gizmo_gadget, "Lea", "GP3")));
    }

    @Test
    public void anInvitationsPushNotifiesThePendingInvitations() throws Exception {
        // Ann's number was verified before; the app is open when the server tells of invitations for it
        AccountCalls.verifyPhoneNumberRequestBySms(TokenSessionManager.getAccessToken(), ANN_PHONE);
        AccountCalls.verifyPhoneNumberConfirm(TokenSessionManager.getAccessToken(), family.backend.sentCode(ANN_PHONE));
        AppDriver app = family.openApp();
        app.settle();
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called on it directly.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        // The payload is JSON text under the "message" key; its type announces invitations for an
        // unverified number, with a fixed epoch-second time.
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                "{\"type\":\"invitations_updated_unverified_mdn\",\"time\":1700000000}")).build();
        // The handler runs on its own thread as FCM would deliver it, and join waits for it before
        // any notification is looked up.
        Thread fcm = new Thread(() -> service.onMessageReceived(push));
        fcm.start();
        fcm.join();

        NotificationManager manager = app.top().getSystemService(NotificationManager.class);
        // Posting can finish after the handler returns, so the test first waits for any
        // notification, then requires exactly one, carrying the pending-invitation text.
        app.settleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(app.top().getString(R.string.notif_invitation_pending),
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
