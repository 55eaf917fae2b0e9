package com.cybemex.gizmoguard.flow.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.widget.DottedBarFragment;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityLauncher;
import unnamed.ApiCallback;
import unnamed.ApiError;
import unnamed.BaseActivity;
import unnamed.InvitationApi;
import unnamed.InvitationBinding;
import unnamed.LogUtil;
import unnamed.PendingInvitations;
import unnamed.PhoneNumber;
import unnamed.VerifyCallback;
import unnamed.VerifyUserMdnListener;

/**
 * Shows the pending invitations of the account and lets the user respond to them or skip them.
 */
public class InvitationActivity extends BaseActivity
{
    /**
     * Guards against opening phone verification twice. Only startPhoneVerification sets it,
     * through compareAndSet. Every verification outcome clears it: skip, cancel, or the end of the
     * pending-invitations fetch.
     */
    public final AtomicBoolean verifying  = new AtomicBoolean(false);
    public final AtomicBoolean inviteSent = new AtomicBoolean(false);

    public final ArrayList<InvitationEntity> invitations         = new ArrayList<>();
    public       ActivityLauncher            launcher;
    public       VerifyCallback              verifyCallback;
    public       InvitationBinding           binding;
    public       DottedBarFragment           dotsFragment;
    public       InvitationPagerAdapter      adapter;
    /**
     * Index of the page currently shown in the pager. onPageSelected keeps it current, and
     * sendInvitation uses it to pick the invitation.
     */
    public       int                         position            = 0;
    public final InvitationPagerAdapter.SkipClickListener skipListener = new InvitationPagerAdapter.SkipClickListener()
    {
        @Override
        public void onClick(View v)
        {
            sendInvitation();
        }
    };

    /**
     * Starts an instance of this activity.
     *
     * @param launcher an activity launcher to start this activity.
     * @param callback the callback to receive the result.
     */
    public static void start(ActivityLauncher launcher, VerifyCallback callback)
    {
        Intent intent = new Intent(launcher.getContext(), InvitationActivity.class);
        launcher.launch(intent, callback);
    }

    /**
     * Handles the result of the phone-number verification screen. Skip and cancel both end this
     * screen. Success stores the number as validated and then fetches pending invitations; a fetch
     * error is handled like a skip.
     */
    public final VerifyCallback createVerifyCallback()
    {
        VerifyUserMdnListener callback = new VerifyUserMdnListener()
        {
            @Override
            public void onSkipped()
            {
                //user chose not to verify
                verifying.set(false);
                onSkip(null);
            }

            @Override
            public void onCancelled()
            {
                verifying.set(false);
                cancel();
            }

            @Override
            public void onSuccess()
            {
                //this means user verification is valid
                AccountProfileEntity entity = GizmoApp.repository.getAccountProfile();
                entity.setPhoneNumberValidated(true);
                GizmoApp.repository.updateAccountProfile(entity);

                loadPendingInvitations();
            }

            public final void loadPendingInvitations()
            {
                InvitationApi.getPendingInvitations(new ApiCallback<PendingInvitations>(InvitationActivity.this)
                {
                    @Override
                    public void onSuccess(@NonNull PendingInvitations pending)
                    {
                        LogUtil.debug("Pending invitations retrieved:\n" + pending);
                        verifying.set(false);
                    }

                    @Override
                    public void onError(ApiError<?> error)
                    {
                        LogUtil.warn("Pending invitations NOT retrieved");
                        ApiCallback.handleError(error);
                        verifying.set(false);
                        InvitationActivity.this.onSkip(null);
                    }
                });
            }
        };
        return VerifyUserMdnActivity.createResultCallback(callback);
    }

    /**
     * Precondition: position must index into invitations, so an empty list throws
     * IndexOutOfBoundsException. Only a true response sets inviteSent.
     */
    public final void sendInvitation()
    {
        InvitationApi.sendInvitation(this, invitations.get(position), new ApiCallback<Boolean>(this)
        {
            @Override
            public void onSuccess(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    inviteSent.set(true);
                }
            }
        });
    }

    /**
     * A null profile or an already validated number loads the invitation list directly. An
     * unvalidated number starts verification and returns without loading the list.
     */
    public final void onProfileLoaded(AccountProfile ap)
    {
        AccountProfileEntity profile = ap == null ? null : ap.getProfile();

        if (profile != null && !profile.isPhoneNumberValidated())
        {
            startPhoneVerification(profile.getPhoneNumber());
            return;
        }

        loadInvitations();
    }

    /**
     * Finishes this screen with a cancelled result.
     */
    public final void cancel()
    {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Rebuilds the list in place from the local invitation table. The adapter holds this same
     * list, so it is notified after the clear and again after the refill. An empty table finishes
     * the screen with RESULT_OK.
     */
    public final void loadInvitations()
    {
        invitations.clear();
        adapter.notifyDataSetChanged();

        List<InvitationEntity> pendingInvitations = GizmoApp.repository.invitationDao().getAll();
        if (pendingInvitations.size() > 0)
        {
            invitations.addAll(pendingInvitations);
            dotsFragment.setDotCount(invitations.size());
            adapter.notifyDataSetChanged();
            // One invitation shows "skip one" with the dots hidden. Three invitations show "skip
            // all" and three dots, with dot 0 selected.
            if (invitations.size() < 2)
            {
                binding.skipButton.setText(R.string.invitation_button_skip_one);
                dotsFragment.setDotsVisibility(View.GONE);
            }
            else
            {
                binding.skipButton.setText(R.string.invitation_button_skip_all);
                updateDots(0);
                dotsFragment.setDotsVisibility(View.VISIBLE);
            }
        }
        else
        {
            //no pending invitations left, finish with a positive result
            dotsFragment.setDotCount(0);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public final void updateDots(int position)
    {
        dotsFragment.selectDot(position);
    }

    /**
     * Only the caller that flips the flag from false to true gets through. Repeated profile
     * emissions while verification is open are ignored.
     */
    public final void startPhoneVerification(PhoneNumber phoneNumber)
    {
        if (!verifying.compareAndSet(false, true))
        {
            return;
        }

        VerifyUserMdnActivity.start(phoneNumber, launcher, verifyCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = InvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        verifying.set(false);

        // Created before the profile observer below is attached, because that observer can reach
        // startPhoneVerification, which launches through this launcher.
        launcher = ActivityLauncher.create(this, createVerifyCallback());

        if (dotsFragment == null)
        {
            dotsFragment = new DottedBarFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutDotsinvitation, dotsFragment).commit();
        }

        // The adapter wraps the invitations list itself rather than a copy of it, so the changes
        // loadInvitations makes in place show up after notifyDataSetChanged.
        adapter = new InvitationPagerAdapter(this, R.layout.list_item_invitation, invitations, skipListener);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                updateDots(position);
                // Qualified with InvitationActivity.this because the parameter shadows the field.
                InvitationActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        binding.skipButton.setOnClickListener(this::onSkip);

        // Attached last because onProfileLoaded relies on adapter, dotsFragment and launcher,
        // which are all assigned above. Each emission runs onProfileLoaded again.
        GizmoApp.getInstance().getAccountProfileLiveData().observe(this, ap -> onProfileLoaded(ap));
    }

    /**
     * Skips this screen.
     *
     * @param v the view.
     */
    public void onSkip(View v)
    {
        // custom result code for a skipped screen
        setResult(2);
        finish();
    }

}
