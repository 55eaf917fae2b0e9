package com.cybemex.gizmoguard.flow.incoming_invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.widget.DottedBarFragment;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionHandler;
import unnamed.ActivityResultHelper;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher4;
import unnamed.CommonUtils;
import unnamed.FailureDialogs;
import unnamed.InvitationBinding;
import unnamed.Logger2;
import unnamed.ObserverDispatcher3;
import unnamed.PhoneNumber;
import unnamed.AsyncWork;
import unnamed.TokenSessionManager;

/**
 * Shows the pending invitations of the account, one page each, and lets the user accept or decline
 * them, or skip them. The account's phone number must be verified first: an unverified number
 * opens VerifyUserMdnActivity, and the invitations are fetched again once it is verified.
 * Ends with RESULT_OK when no invitation is left, RESULT_SKIP (2) when skipped, RESULT_CANCELED
 * when the verification is cancelled.
 */
public class InvitationActivity extends BackPressActivity
{
    public static final int REQUEST_CODE = 1206;

    /**
     * Guards against opening phone verification twice. The profile observer sets it through
     * compareAndSet; every verification outcome clears it: skip, cancel, or the end of the
     * pending-invitations fetch.
     */
    public final AtomicBoolean verificationStarted = new AtomicBoolean(false);
    /** Set once an invitation was accepted. */
    public final AtomicBoolean accepted = new AtomicBoolean(false);

    public final ArrayList<InvitationEntity> invitations = new ArrayList<>();
    public ActivityResultHelper activityResultHelper;
    public InvitationBinding binding;
    public DottedBarFragment pageIndicator;
    public InvitationPagerAdapter adapter;
    /**
     * Index of the page currently shown in the pager: the invitation an accept or decline acts on.
     */
    public int position = 0;

    /**
     * Starts an instance of this activity; the result comes back to activity under REQUEST_CODE.
     */
    public static void start(Activity activity)
    {
        activity.startActivityForResult(new Intent(activity, InvitationActivity.class), REQUEST_CODE);
    }

    public static int getRequestCode()
    {
        return REQUEST_CODE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = InvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        verificationStarted.set(false);

        // Created before the profile observer below is attached, because that observer can start
        // the phone verification through it.
        activityResultHelper = ActivityResultHelper.createForActivity(this,
                VerifyUserMdnActivity.createResultCallback(new ActionHandler(this, 0)));

        pageIndicator = (DottedBarFragment) getSupportFragmentManager().findFragmentById(R.id.layoutDotsinvitation);
        if (pageIndicator == null)
        {
            pageIndicator = new DottedBarFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutDotsinvitation, pageIndicator).commitNow();
        }

        // The adapter wraps the invitations list itself rather than a copy of it, so the changes
        // the observer makes in place show up after notifyDataSetChanged.
        adapter = new InvitationPagerAdapter(this, invitations);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                pageIndicator.setSelectedDot(position);
                // Qualified with InvitationActivity.this because the parameter shadows the field.
                InvitationActivity.this.position = position;
            }
        });

        binding.skipButton.setOnClickListener(new ClickDispatcher4(this, 8));

        // Attached last because the observer relies on adapter, pageIndicator and
        // activityResultHelper, which are all assigned above. Each emission runs it again.
        GizmoApp.getRepository().getAccountLiveData().observe(this, new ObserverDispatcher3(this, 2));
    }

    @Override
    public void onDestroy()
    {
        ActivityResultHelper.release(activityResultHelper);
        super.onDestroy();
    }

    /**
     * Skips this screen.
     *
     * @param v the view.
     */
    public void onSkip(View v)
    {
        // custom result code for a skipped screen
        setResult(RESULT_SKIP);
        finish();
    }

    /**
     * Declines the invitation shown.
     */
    public final void onDecline(InvitationEntity invitation)
    {
        CommonUtils.showProgressDialogAndRun(this, 0, 0, new DeclineTask(invitation));
    }

    /**
     * The item pages' listener: their accept and decline buttons act on this activity.
     */
    public final class ItemListener
    {
        public final InvitationActivity activity = InvitationActivity.this;
    }

    /**
     * Declines one invitation with GPALS; once declined, it leaves the pending list and the screen
     * shows the next one.
     */
    public final class DeclineTask implements AsyncWork
    {
        public final InvitationEntity invitation;
        public GPALSNotificationResponse<?, ?> response;

        public DeclineTask(InvitationEntity invitation)
        {
            this.invitation = invitation;
        }

        @Override
        public Object doInBackground()
        {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            // null means no token was available: the session has expired
            if (token == null) return null;
            response = GPALS_LIB.declineInvitation(token, invitation.getDeviceId(), new PhoneNumber(invitation.getDeviceMdn()), invitation.getCaregiverId());
            if (response.isSuccess())
            {
                GizmoApp.session.getOrCreateSession().invitations.remove(invitation);
                GizmoApp.getRepository().database.accountProfileDao().deleteInvite(invitation);
            }
            return response.isSuccess();
        }

        @Override
        public void onPostExecute(Object result)
        {
            if (result == null)
            {
                TokenSessionManager.showSessionExpiredDialog(InvitationActivity.this);
            }
            else if ((Boolean) result)
            {
                Logger2.info("invitation declined: " + invitation.getChildName());
                reload();
            }
            else
            {
                FailureDialogs.createFailureDialog(InvitationActivity.this, response).show();
            }
        }
    }

    /**
     * Shows the pending list again, as the profile observer does.
     */
    public final void reload()
    {
        new ObserverDispatcher3(this, 2).onChanged(GizmoApp.getRepository().getAccountLiveData().getValue());
    }
}
