/*
 * Shows the kid pager for either the dashboard or the kids tab, and an add-wearer panel when there
 * are no wearers. The two factory methods store the content kind as the "content" argument, which
 * onViewCreated reads to build a TabContentPagerAdapter and the scroll log reads again. onStart
 * loads wearers and the summary from GizmoApp and observes the wearers LiveData. setWearers
 * switches between the pager and the add panel and starts or stops observing the summary, and
 * onStop removes both observers. Page selections go through a ViewPager listener to a ViewPager2
 * callback that stores the selected index in GizmoApp and tells TabsActivity.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.FragmentNavigator;
import unnamed.ForceSyncHelper;
import unnamed.KidSummary;
import unnamed.Logger;
import unnamed.TabContentPagerAdapter;
import unnamed.TextStyler;

public class KidSelectorFragment extends BaseFragment {
    @BindView(R.id.kid_selector)
    public ViewPager mViewPager;
    @BindView(R.id.lblInfo)
    public TextView mtxtInfo;
    @BindView(R.id.add_wearer_panel)
    public View _addWearerLayout;
    @BindView(R.id.btnaddKid)
    public Button _btnAddWearer;
    @BindView(R.id.btnInvit)
    public View _btnViewMyInvitations;

    /**
     * Each is non-null only while observed; clearing it lets the next onStart or empty list
     * register again.
     */
    public LiveData<List<DeviceInfo>> wearersLiveData;
    public LiveData<KidSummary> summaryLiveData;

    public TabContentPagerAdapter pagerAdapter;
    /**
     * Starts empty, so updateAddKidInfo sees a size of 0 before any list arrives.
     */
    public List<DeviceInfo> wearers = new ArrayList<>();
    public enum TabContent {Dashboard, Kids}

    /**
     * Only the content kind goes into the argument Bundle; the navigator is handed over through
     * setNavigator.
     */
    public static KidSelectorFragment newDashboard(@NonNull FragmentNavigator navigator) {
        KidSelectorFragment fragment = new KidSelectorFragment();
        fragment.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putString("content", TabContent.Dashboard.name());
        fragment.setArguments(args);
        return fragment;
    }

    public static KidSelectorFragment newKids(@NonNull FragmentNavigator navigator) {
        KidSelectorFragment fragment = new KidSelectorFragment();
        fragment.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putString("content", TabContent.Kids.name());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The invitations button shows only when there are no wearers and the account allows at least
     * one kid. For example, zero wearers with kidsEntitled 2 shows it, while a null summary leaves
     * kidsEntitled at 0 and hides it.
     */
    public final void updateAddKidInfo(@Nullable KidSummary summary) {
        int kidsEntitled = 0;
        if(summary != null && summary.getAccount() != null) {
            kidsEntitled = summary.getAccount().getKidsEntitled();
        }
        if (wearers != null && wearers.size() == 0 && kidsEntitled != 0) {
            if(AppFlags.isEnhancedUi()) {
                mtxtInfo.setText(R.string.action_add_kid_message);
                TextStyler.of(_btnAddWearer).apply(R.style.EnhancedButton_Secondary);
                _btnAddWearer.setText(R.string.action_add_kid_info);
            }
            _btnViewMyInvitations.setVisibility(View.VISIBLE);
        } else {
            _btnViewMyInvitations.setVisibility(View.GONE);

            if(AppFlags.isEnhancedUi()) {
                mtxtInfo.setText(R.string.action_add_kid_message_without_invitation);
                TextStyler.of(_btnAddWearer).apply(R.style.EnhancedButton_Primary);
                _btnAddWearer.setText(R.string.lift_off_from_create_btn_newWearer);
            }
        }
        // Applied last, so with this flag it overrides the text set above: a summary with entries
        // gives the no-invitation message, and a null or entry-less summary gives the plain add
        // message.
        if (AppFlags.isSimpleInfoText()) {
            final int resId = (summary != null && summary.getEntries().size() > 0) ? R.string.action_add_kid_message_without_invitation : R.string.action_add_kid_message;
            mtxtInfo.setText(resId);
        }
    }

    /**
     * A null list becomes an empty one, so the adapter call and size checks below never see null.
     */
    public final void setWearers(@Nullable List<DeviceInfo> wContainers) {
        if (wContainers == null) {
            wContainers = new ArrayList<>();
        }
        wearers = wContainers;
        pagerAdapter.setWearers(wearers);
        // With 3 wearers the limit is 2; with one or zero wearers the value passed is -1.
        mViewPager.setOffscreenPageLimit(wearers.size() > 1 ? wearers.size() - 1 : -1);

        if (wearers.size() < 1) {
            _addWearerLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            // Observation starts once while the list stays empty, because the field is non-null
            // after the first registration.
            if (summaryLiveData == null) {
                summaryLiveData = GizmoApp.getInstance().getSummaryLiveData();
                summaryLiveData.observe(this, this::updateAddKidInfo);
            }
        } else {
            _addWearerLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);

            // With wearers present the summary is no longer shown, so its observer is dropped.
            if (summaryLiveData != null) {
                summaryLiveData.removeObservers(this);
                summaryLiveData = null;
            }

            // Restores the selection stored in GizmoApp, which onPageSelected keeps up to date.
            int position = GizmoApp.getInstance().getSelectedWearerIndex();
            mViewPager.setCurrentItem(position);

            // Compares simple class names, so the recycler scroll runs only when the pager's
            // runtime class is named ViewPager2.
            if (ViewPager2.class.getSimpleName().equals(mViewPager.getClass().getSimpleName())) {
                RecyclerView recycler = (RecyclerView) mViewPager.getChildAt(0);
                if (recycler != null) {
                    recycler.scrollToPosition(position);
                }
            }

            // With this flag the info text goes back to the plain add message whenever wearers
            // exist.
            if (AppFlags.isSimpleInfoText()) {
                final int resId = R.string.action_add_kid_message;
                mtxtInfo.setText(resId);
            }
        }
    }

    public void setCurrentPage(int newPage) {
        if (mViewPager != null)
            mViewPager.setCurrentItem(newPage);
    }

    @OnClick
    public void onAddFirstKidClicked() {
        RegisterKidDeviceActivity.start(getLifecycleActivity());
    }

    @OnClick
    public void onShowInvitesClicked() {
        InvitationActivity.start(getLifecycleActivity());
    }

    /**
     * Forwards every ViewPager event to pageChangeCallback, so the handling is written once in the
     * ViewPager2 callback.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            pageChangeCallback.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            pageChangeCallback.onPageSelected(position);
        }
    };

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Notify the new selection to application.
            if (GizmoApp.getInstance().getSelectedWearerIndex() != position) {
                GizmoApp.getInstance().setSelectedWearerIndex(position);
            }

            // notify the new selection to activity.
            TabsActivity act = (TabsActivity) getLifecycleActivity();
            // A null activity, for example after the fragment is detached, skips the notification.
            if (act != null) {
                act.onKidSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Maps the scroll state to a name for the log; an unrecognised state leaves the name
            // empty.
            final int currentPage = mViewPager.getCurrentItem();
            String strState = "";
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    strState = "SCROLL_STATE_IDLE";
                    break;
                case ViewPager2.SCROLL_STATE_DRAGGING:
                    strState = "SCROLL_STATE_DRAGGING";
                    break;
                case ViewPager2.SCROLL_STATE_SETTLING:
                    strState = "SCROLL_STATE_SETTLING";
                    break;
            }

            // The tab kind is read again from the arguments and defaults to Dashboard when the key
            // is absent.
            Logger.debug("%s:> page:%d, state:%d (%s)", TabContent.valueOf(requireArgs().getString("content", TabContent.Dashboard.name())), currentPage, state, strState);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Views are bound in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_kid_selector, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching the listener and adapter cuts the pager's links to this fragment before its
        // view goes away; pagerAdapter is rebuilt in the next onViewCreated.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
            mViewPager.setAdapter(null);
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here means every view is ready before the adapter and page listener are attached
        // below.
        unbinder = ButterKnife.bind(this, view);

        TabContent tabContent = TabContent.valueOf(requireArgs().getString("content", TabContent.Dashboard.name()));
        pagerAdapter = new TabContentPagerAdapter(this, tabContent, getNavigator());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the invitation screen forces a sync whatever the result code.
        if ( requestCode == InvitationActivity.getRequestCode()) {
            ForceSyncHelper.forceSync( getLifecycleActivity(), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after onViewCreated, which setWearers needs for pagerAdapter and the bound views.
        // The cached values fill the screen before the observer is added.
        setWearers(GizmoApp.getInstance().getWearers());
        updateAddKidInfo(GizmoApp.getCurrentSummary());

        wearersLiveData = GizmoApp.getInstance().getWearersLiveData();
        wearersLiveData.observe(this, this::setWearers);
    }

    @Override
    public void onStop() {
        // Both observers are removed and their fields cleared, so the next onStart registers fresh
        // ones.
        if (summaryLiveData != null) {
            summaryLiveData.removeObservers(this);
            summaryLiveData = null;
        }
        if (wearersLiveData != null) {
            wearersLiveData.removeObservers(this);
            wearersLiveData = null;
        }
        super.onStop();
    }

}
