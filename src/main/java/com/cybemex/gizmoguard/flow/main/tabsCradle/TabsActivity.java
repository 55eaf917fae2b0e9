/*
 * Hosts the signed-in app around a pager whose pages come from a TabsPagerAdapter. Every page
 * change goes through onPageSelected, which records currentTab, shows or hides the header and
 * bottom bar, asks lazy pages to attach their content and refreshes the kid header. selectTab,
 * refreshTabs and the pager listener all reach the page through that one method, and back presses
 * go through handleOnBackPressed. Drawer rows run their action through afterDrawerClosed, posted
 * on the main handler. The static instance and currentContext are set in onCreate and cleared only
 * by the same instance's onDestroy.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.TermsPrivacyActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.ChangeDispatcher;
import unnamed.ContainerFragment;
import unnamed.DispatchRunnable3;
import unnamed.DispatchRunnable6;
import unnamed.FeedbackReceiver;
import unnamed.FontScaleActivity;
import unnamed.GenericMessageDialog;
import unnamed.Logger2;
import unnamed.MessageTabWrapperFragment;
import unnamed.ObserverDispatcher3;
import unnamed.PermissionRequester;
import unnamed.SwitchRunnable2;
import unnamed.SwitchRunnable5;
import unnamed.SwitchingRunnable;
import unnamed.TabChildFragment;
import unnamed.TabsPagerAdapter;
import unnamed.TutorialController;
import unnamed.TutorialManager;
import unnamed.TutorialType;

/**
 * The main screen after sign-in: one page per PageTab in a pager that only code can move, the kid
 * header above it, the bottom bar below it and the drawer with the account and app entries.
 */
public class TabsActivity extends FontScaleActivity implements
        NavigationBarFragment.TabSelectionListener,
        KidHeaderBarFragment.OnKidHeaderInteractionListener,
        NavigationFragment.OnNavigationUpdatedListener {

    /**
     * The running tabs screen, or null when none is alive.
     */
    public static TabsActivity instance;
    /**
     * Set again in onResume, so it points at the tabs screen last brought to front.
     */
    public static Context currentContext;
    /**
     * The last application settings received from the backend.
     */
    public static AppSettings currentSettings;

    /**
     * Keeps a pageHistory that handleOnBackPressed walks back through.
     */
    public FlowableViewPager mViewPager;
    public DrawerLayout mDrawerLayout;
    public NavigationView _maintenanceNavView;
    public View headerBar;
    public ImageView mCloseMenu;
    public TextView mNavManageDevices;
    public TextView mNavMyAccount;
    public TextView mNavSetUpPIN;
    public TextView mNavAddProfile;
    public TextView mNavFAQ;
    public TextView mNavTuto;
    public TextView mNavTermsPrivacy;
    public TextView mNavAbout;
    public TextView mNavDebug;
    public TextView mShareFeedback;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    public final FeedbackReceiver feedbackReceiver = new FeedbackReceiver();
    public Unbinder unbinder;

    /**
     * Holds the page fragments by PageTab index; the pager shows what it hands out.
     */
    public TabsPagerAdapter pagerAdapter;
    /**
     * Others add themselves here. Each callback iterates a copy, so a listener may remove itself
     * while being notified.
     */
    public final ArrayList<DrawerLayout.DrawerListener> drawerListeners = new ArrayList<>();
    /**
     * Saved in onSaveInstanceState and restored in onCreate.
     */
    public PageTab currentTab = PageTab.Dashboard;
    /**
     * Replaced with the paired devices on every resume.
     */
    public List<DeviceData> devices = new ArrayList<>();
    public PermissionRequester permissionRequester;
    public boolean hasWearers;
    /** The account, read again each time the wearers change. */
    public AccountProfile accountData;
    public boolean errorShown;
    /** Set once the buddy prompt of a device command was answered. */
    public boolean buddyPromptHandled;
    /** The buddy setup dialog while it is open. */
    public GenericMessageDialog dialogHolder;
    public boolean openedNotifications;
    /**
     * While true, updateBars hides both the header and the bottom bar, whatever the tab asks for.
     */
    public boolean mapExpanded;
    /**
     * afterDrawerClosed posts here; onDestroy removes every pending action so none runs on a
     * destroyed screen.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void launch(@NonNull Activity activity) {
        Intent intent = new Intent(activity, TabsActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so the tabs become the only screen and
        // back from the last page leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // what the app was opened with (a tapped notification's extras) goes on to the tabs
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) intent.putExtras(activity.getIntent().getExtras());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view or observer exists, so code reached from the fragments can already
        // find this screen.
        instance = this;
        currentContext = this;
        setContentView(R.layout.activity_tabs);
        unbinder = ButterKnife.bind(this);

        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // With N pages the limit is N-1, so every page stays created and switching tabs never
        // rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(PageTab.getPagesCount() - 1);
        // Only the visible page is resumed. Items come from pagerAdapter, so the pager holds the
        // same fragment instances that selectTab and onPageSelected use.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pagerAdapter.getFragment(position);
            }

            @Override
            public int getCount() {
                return PageTab.getPagesCount();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentTab still holds the previous tab here, because onPageSelected is what
                // replaces it.
                TabsActivity.this.onPageSelected(currentTab.getPageIndex(), position);
            }
        });

        // Fans the drawer's events out to every entry in drawerListeners.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                for (DrawerLayout.DrawerListener l : new ArrayList<>(drawerListeners)) l.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                for (DrawerLayout.DrawerListener l : new ArrayList<>(drawerListeners)) l.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                for (DrawerLayout.DrawerListener l : new ArrayList<>(drawerListeners)) l.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                for (DrawerLayout.DrawerListener l : new ArrayList<>(drawerListeners)) l.onDrawerStateChanged(newState);
            }
        });

        mCloseMenu.setOnClickListener(v -> hideTabsOverlay());
        mNavManageDevices.setOnClickListener(v -> afterDrawerClosed(() -> selectTab(PageTab.Devices, false)));
        mNavMyAccount.setOnClickListener(v -> afterDrawerClosed(new DispatchRunnable6(this, 13)));
        mNavSetUpPIN.setOnClickListener(v -> afterDrawerClosed(
                () -> startActivity(new Intent(this, PinActivity.class))));
        mNavAddProfile.setOnClickListener(v -> afterDrawerClosed(() -> RegisterKidDeviceActivity.start(this)));
        mNavFAQ.setOnClickListener(v -> afterDrawerClosed(new DispatchRunnable3(this, 17)));
        mNavTuto.setOnClickListener(v -> afterDrawerClosed(() -> {
            // Every tutorial is marked unseen, and they show again over the dashboard.
            TutorialManager.setTutorialsSeen(true);
            selectTab(PageTab.Dashboard, false);
            new TutorialController(getSupportFragmentManager()).show(TutorialType.TUTO_DASHBOARD);
        }));
        mNavTermsPrivacy.setOnClickListener(v -> afterDrawerClosed(
                () -> startActivity(new Intent(this, TermsPrivacyActivity.class))));
        mNavAbout.setOnClickListener(v -> afterDrawerClosed(new SwitchRunnable2(this, 13)));
        mNavDebug.setOnClickListener(v -> afterDrawerClosed(new SwitchingRunnable(this, 14)));
        mShareFeedback.setOnClickListener(v -> afterDrawerClosed(new SwitchRunnable5(this, 19)));
        // the feedback row (and the feedback deep link) broadcast gizmohub://feedback locally
        IntentFilter feedback = new IntentFilter(Intent.ACTION_VIEW);
        feedback.addCategory(Intent.CATEGORY_DEFAULT);
        feedback.addCategory(Intent.CATEGORY_BROWSABLE);
        feedback.addDataScheme("gizmohub");
        feedback.addDataAuthority("feedback", null);
        // A local registration only receives broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(feedbackReceiver, feedback);

        // These observers are bound to this activity's lifecycle, so they stop with it.
        GizmoApp.getInstance().kidsLiveData.observe(this, new ObserverDispatcher3(this, 6));
        GizmoApp.getRepository().getAppSettingsLiveData().observe(this, new ChangeDispatcher(this, 3));
        // the kid selector's pages set the selected kid: the header follows it
        GizmoApp.getRepository().selectedKidIndex.observe(this, this::onKidSelected);

        // A fresh start opens the dashboard; a recreated screen reopens the saved tab, or the
        // dashboard if none was saved.
        int start = savedInstanceState == null ? PageTab.Dashboard.getPageIndex()
                : savedInstanceState.getInt("currentTab", PageTab.Dashboard.getPageIndex());
        mViewPager.setCurrentItem(start, false);
        // The direct call with old equal to new sets up the bars and header even when
        // setCurrentItem fires no page change.
        onPageSelected(start, start);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab.getPageIndex());
    }

    @Override
    public void onResume() {
        super.onResume();
        currentContext = this;
        devices = GizmoApp.getInstance().getPairedDevices();
    }

    @Override
    public void onDestroy() {
        // Clears both pending drawer actions and messages.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A newer tabs screen may already have replaced the statics, for example after launch
        // cleared the task, so only this instance's own references are cleared.
        if (instance == this) {
            instance = null;
            currentContext = null;
        }
        super.onDestroy();
    }

    /**
     * Every back press (the key, a header's arrow, the dispatcher) comes here. The drawer closes
     * first; then the open tab closes its inner screen (its choosers, then its child stack); then
     * the pager goes back through the tabs it came from; else the app leaves.
     */
    @Override
    public void handleOnBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (notifyOnBackPressedToNestedFragments(pagerAdapter.getFragment(mViewPager.getCurrentItem()).getChildFragmentManager())) {
            return;
        } else if (!mViewPager.pageHistory.isEmpty()) {
            // Returns to the tab shown before, one step per back press.
            mViewPager.goBack();
        } else {
            super.handleOnBackPressed();
        }
    }

    /**
     * The drawer is closed before a row's action runs, so the next screen opens over the tabs.
     */
    public final void afterDrawerClosed(Runnable action) {
        // The row's action is posted rather than run inside the click, so the drawer has begun
        // closing when the action runs.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        handler.post(action);
    }

    @Nullable
    public final NavigationBarFragment getNavigationBar() {
        return (NavigationBarFragment) getSupportFragmentManager().findFragmentById(R.id.tabs_navigation_bar);
    }

    @Nullable
    public final KidHeaderBarFragment getKidHeaderBar() {
        return (KidHeaderBarFragment) getSupportFragmentManager().findFragmentById(R.id.headerBar);
    }

    @Override
    public void onTabSelected(PageTab tab) {
        if (tab == PageTab.More) {
            // More has no page of its own: it opens the drawer.
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else {
            selectTab(tab, true);
        }
    }

    @SafeVarargs
    public final void selectTab(PageTab tab, boolean animate, Pair<String, String>... extras) {
        // A tab with a negative page index, such as one that only acts from the bar, is logged and
        // ignored.
        if (tab.getPageIndex() < 0) {
            Logger2.info("selectTab: " + tab + " has no page");
            return;
        }
        if (extras.length > 0) {
            Fragment page = pagerAdapter.getFragment(tab.getPageIndex());
            // An existing arguments bundle is filled in place; only a page without one gets the
            // new bundle set. For example, Pair("id", "7") leaves args.getString("id") as "7".
            Bundle args = page.getArguments() != null ? page.getArguments() : new Bundle();
            for (Pair<String, String> extra : extras) {
                args.putString(extra.first, extra.second);
            }
            if (page.getArguments() == null) {
                page.setArguments(args);
            }
        }
        NavigationBarFragment navigationBar = getNavigationBar();
        // The bar is only updated once its view binding exists.
        if (navigationBar != null && navigationBar.binding != null) {
            navigationBar.setSelectedTab(tab);
        }
        int oldPage = currentTab.getPageIndex();
        // When the pager already shows the page, moving it would fire no change, so the page is
        // refreshed directly with the old page index.
        if (mViewPager.getCurrentItem() == tab.getPageIndex()) {
            onPageSelected(oldPage, tab.getPageIndex());
        } else {
            // The pager's listener then calls onPageSelected with the old and new index.
            mViewPager.navigateTo(tab.getPageIndex(), true, animate);
        }
    }

    /**
     * Called whenever a page comes to front, and again with the same page to refresh it. The kid
     * header and the bottom bar follow the page's PageTab, and pages that attach their content
     * lazily are asked to do it now.
     */
    public final void onPageSelected(int oldPage, int newPage) {
        currentTab = PageTab.fromPageIndex(newPage);
        updateBars();
        Fragment page = pagerAdapter.getFragment(newPage);
        // Pages that attach content are asked every time, so a call with old equal to new also
        // re-attaches. The message list reloads only when another page was left.
        if (page instanceof TabChildFragment) {
            ((TabChildFragment) page).attachChildFragment();
        } else if (page instanceof ContainerFragment) {
            ((ContainerFragment) page).attachContentFragment();
        } else if (page instanceof MessageTabWrapperFragment && oldPage != newPage) {
            ((MessageTabWrapperFragment) page).refreshMessageList();
        }
        KidHeaderBarFragment header = getKidHeaderBar();
        if (header != null && header.binding != null) {
            header.refresh();
        }
    }

    public final void refreshTabs(PageTab tab) {
        // Passes the same index as old and new page, so the message list is not reloaded. A null
        // tab or one without a page does nothing.
        if (tab != null && tab.getPageIndex() >= 0) {
            onPageSelected(tab.getPageIndex(), tab.getPageIndex());
        }
    }

    public final void updateBars() {
        // For example, a tab that wants both bars still shows neither while the map is expanded.
        headerBar.setVisibility(currentTab.isDisplayHeader() && !mapExpanded ? View.VISIBLE : View.GONE);
        setBottomBarVisible(currentTab.isDisplayFooter() && !mapExpanded);
    }

    public final void setBottomBarVisible(boolean visible) {
        // The bar is looked up each time; a missing view leaves nothing to change.
        View bar = findViewById(R.id.tabs_navigation_bar);
        if (bar != null) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Closes the drawer, the one thing that lies over the tabs.
     */
    public final void hideTabsOverlay() {
        mDrawerLayout.closeDrawers();
    }

    public final void onMapExpanded() {
        mapExpanded = true;
        updateBars();
    }

    public final void onMapCollapsed() {
        mapExpanded = false;
        updateBars();
    }

    /**
     * The address search is over: the keyboard it opened goes away.
     */
    public final void onAddressLookupFinished() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token, and nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public final void onKidSelected(int position) {
        Logger2.info("kid selected at " + position);
        KidHeaderBarFragment header = getKidHeaderBar();
        // The header is refreshed only once its binding exists; before that the position is just
        // logged.
        if (header != null && header.binding != null) {
            header.refresh();
        }
    }

    public final void onKidHeaderClicked() {
        hideTabsOverlay();
    }

    @Override
    public void onHeaderAction() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onNavigationUpdated() {
        updateBars();
    }

    public final void setPermissionRequester(PermissionRequester requester) {
        permissionRequester = requester;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequester != null) {
            java.util.Map<String, Boolean> result = new java.util.HashMap<>();
            // Pairs stop at the shorter array. For example, [A, B] with [GRANTED, DENIED] gives
            // {A: true, B: false}.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                result.put(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
            }
            permissionRequester.dispatchResult(result);
        }
    }
}
