/*
 * Shows the bottom navigation bar: it inflates the bar, binds its five buttons and the
 * unread-count badge, and onTabClicked turns a chosen tab into a report to the host activity
 * through TabSelectionListener. onCreateView must build the binding before onViewCreated or any
 * other method touches the buttons, and onTabClicked reports a tab only while the listener set in
 * onAttach is still present. Selected and enabled states live on the buttons themselves and are
 * set through setSelectedTab and setTabEnabled. Two counters in shared preferences decide when
 * one-time tooltips appear. Seven quick Dashboard taps flip a stored debug flag.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.PelletedTextView;

import java.util.List;

import unnamed.PrefsProvider;
import unnamed.ChatLauncher;
import unnamed.ChatGroupActionsBinding;
import unnamed.ClickDispatcher;
import unnamed.DispatchingClickListener;
import unnamed.DispatchingClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ClickHandler5;
import unnamed.Logger;
import unnamed.LoggingToggle;
import unnamed.MoreLongClickListener;
import unnamed.NavigableFragment;
import unnamed.NavigationBarLayoutListener;
import unnamed.ObserverDispatcher;
import unnamed.OneShotLayoutListener;
import unnamed.TabChildFragment;
import unnamed.Tooltip;

/**
 * This is the bottom bar storing mostly navigation buttons.
 *
 */

public class NavigationBarFragment extends NavigableFragment {

    public int barHeight;
    /**
     * Host activity, set in onAttach and cleared in onDetach; onTabClicked reports a tab only
     * while this is non-null.
     */
    public TabSelectionListener listener;

    /**
     * Views bound in onCreateView; it is null until then, so every method that reads it must run
     * after the view is created.
     */
    public ChatGroupActionsBinding binding;

    /**
     * Static reference to the most recent instance, assigned in onViewCreated and shared by every
     * caller of the class.
     */
    public static NavigationBarFragment current;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement TabSelectionListener fails here at attach time, rather
        // than later when a tab is tapped.
        if (context instanceof TabSelectionListener) {
            listener = (TabSelectionListener) context;
        } else {
            throw new RuntimeException(context + " must implement " +
                    "OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The fragment interaction with the host activity.
     */
    public interface TabSelectionListener {

        /**
         * This is fired once the tab is selected
         *
         * @param tab the selected tab.
         */
        void onTabSelected(PageTab tab);
    }


    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current bar height in the saved state under the key "barHeight".
        outState.putInt("barHeight", barHeight);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root gets no layout parameters from the container; the
        // root is returned as is and the fragment system attaches it.
        @SuppressLint("InflateParams")
        View root = inflater.inflate(R.layout.fragment_bottom_action_bar, null, false);
        // Bind the required child views, failing on the first missing one.
        int missingId = R.id.actionBarContainer;
        // missingId is moved to each id just before that id is looked up, so when a lookup fails
        // the nested checks fall through with that id and the exception names it. Example: if
        // dashboard is found but gallery is null, missingId is R.id.gallery when the error is
        // built.
        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.actionBarContainer) != null) {
            missingId = R.id.dashboard;
            AppCompatButton dashboard = ViewBindings.findChildViewById(root, R.id.dashboard);
            if (dashboard != null) {
                // The root itself is cast to LinearLayout and is given twice to the binding
                // constructor.
                LinearLayout layout = (LinearLayout) root;
                missingId = R.id.gallery;
                AppCompatButton gallery = ViewBindings.findChildViewById(root, R.id.gallery);
                if (gallery != null) {
                    missingId = R.id.kids;
                    AppCompatButton kids = ViewBindings.findChildViewById(root, R.id.kids);
                    if (kids != null) {
                        missingId = R.id.messages;
                        AppCompatButton messages = ViewBindings.findChildViewById(root, R.id.messages);
                        if (messages != null) {
                            missingId = R.id.more;
                            AppCompatButton more = ViewBindings.findChildViewById(root, R.id.more);
                            if (more != null) {
                                missingId = R.id.separator;
                                // The separator is only checked for presence; it is not kept in
                                // the binding.
                                if (ViewBindings.findChildViewById(root, R.id.separator) != null) {
                                    missingId = R.id.unreadCount;
                                    PelletedTextView unreadCount = ViewBindings.findChildViewById(root,
                                            R.id.unreadCount);
                                    if (unreadCount != null) {
                                        binding = new ChatGroupActionsBinding(layout, dashboard, layout, gallery,
                                                kids, messages, more, unreadCount);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View buttonsLayout = binding.buttonsLayout;
        ViewTreeObserver vto = buttonsLayout.getViewTreeObserver();
        // Registers a global layout callback on the buttons layout, because view sizes are not
        // known until layout has run, so work that needs them cannot happen here.
        vto.addOnGlobalLayoutListener(new OneShotLayoutListener(buttonsLayout, new NavigationBarLayoutListener(this)));
        // Dashboard starts selected each time the view is created.
        setSelectedTab(PageTab.Dashboard);

        current = this;

        // setTabEnabled and setSelectedTab map these buttons to tabs: cancelButton is Dashboard,
        // deleteButton is Kids, leaveButton is Conversations, confirmButton is Gallery and
        // inviteButton is More.
        binding.cancelButton.setOnClickListener(new ActionClickListener3(this, 15));
        binding.deleteButton.setOnClickListener(new DispatchingClickListener(this, 12));
        binding.leaveButton.setOnClickListener(new ClickHandler5(this, 12));
        binding.confirmButton.setOnClickListener(new ClickDispatcher(this, 16));
        binding.inviteButton.setOnClickListener(new DispatchingClickListener2(this, 20));
        // The More button also gets a long-press handler.
        binding.inviteButton.setOnLongClickListener(new MoreLongClickListener(this));
        // The unread total is observed with the view's lifecycle owner, so updates stop when the
        // view is destroyed and start again with a new view.
        GizmoApp.getInstance().database.devicesDao().allUnreadMessagesCountLive().observe(
                getViewLifecycleOwner(),
                new ObserverDispatcher(this, 2));
        List<DeviceData> pairedDevices = GizmoApp.getInstance().getPairedDevices();

        // Display a one month speech
        if (!pairedDevices.isEmpty()) {
            // The tooltip shows only when the stored count is exactly 5. The count is then set to
            // 6, so it never matches again and the tooltip appears at most once; any other value
            // only logs.
            int timeOpenedApp = PrefsProvider.getPreferences().getInt(
                "AppOpenedAfterPairingSuccessCount", 0);
            if (timeOpenedApp == 5 && getActivity() != null) {
                PrefsProvider.getPreferences().edit().putInt(
                     "AppOpenedAfterPairingSuccessCount", timeOpenedApp+1)
                    .apply();
                Tooltip.TooltipBuilder builder = new Tooltip.TooltipBuilder(getActivity());
                // Anchored to deleteButton, which is the Kids button, matching the text that tells
                // the user to tap Kids.
                builder.anchorView = binding.deleteButton;
                builder.text = "Set up your child\u2019s Medical ID. Tap Kids to get started.";
                builder.gravity = Gravity.TOP;
                builder.cancelable = false;
                builder.build().show();
            } else Logger.debug(
                "cannot display one month tooltip"
                    + " because get activity is null or " + " app is opened "+timeOpenedApp);
        } else Logger.debug("cannot display medical tooltip paired devices is empty");
    }
    /**
     * Enable/disable the navigation
     *
     * @param tab     the tab to enable
     * @param enabled either enable or disable the tab
     */
    public final void setTabEnabled(PageTab tab, boolean enabled) {
        // A tab with no case here changes nothing.
        switch (tab) {
            case Dashboard:
                binding.cancelButton.setEnabled(enabled);
                break;
            case Kids:
                binding.deleteButton.setEnabled(enabled);
                break;
            case Conversations:
                binding.leaveButton.setEnabled(enabled);
                break;
            case Gallery:
                binding.confirmButton.setEnabled(enabled);
                break;
            case More:
                binding.inviteButton.setEnabled(enabled);
                break;
        }
    }
    /**
     * Time of the last Dashboard tap in ms since the epoch; it starts at 0, so the first tap
     * always begins a new run.
     */
    public long lastTapTime;
    /**
     * Number of Dashboard taps in the current run, where each tap came within 500 ms of the one
     * before.
     */
    public int tapCount;

    public final void onTabClicked(PageTab selectedTab) {
        List<DeviceData> pairedDevices;
        int openedTime;
        switch (selectedTab) {
            case Dashboard:
                long now = System.currentTimeMillis();
                long elapsed = now - lastTapTime;
                lastTapTime = now;
                // A gap over 500 ms starts a new run. Example: taps at 0, 300 and 1000 ms give
                // counts 1, 2, then 1 again, because 700 ms passed.
                if (elapsed > 500) {
                    tapCount = 0;
                }

                tapCount++;

                // The flag flips only on the seventh tap of a run. The count keeps rising after
                // that, so an eighth quick tap does nothing, and another flip needs a pause and
                // seven new taps.
                if (tapCount == 7 && getActivity() != null) {
                    SharedPreferences preferences = PrefsProvider.getPreferences();
                    // Reads the stored flag with false as the default and inverts it, so the first
                    // toggle turns debugging on.
                    boolean debug = !preferences.getBoolean("debug", false);
                    preferences.edit().putBoolean("debug", debug).apply();
                    Logger.debug("logging " + debug);
                    LoggingToggle.apply(getActivity(), debug);
                }
                if (listener != null) {
                    listener.onTabSelected(PageTab.Dashboard);
                    setSelectedTab(PageTab.Dashboard);
                }
                break;
            case Gallery:
                if (listener != null) {
                    listener.onTabSelected(PageTab.Gallery);
                    setSelectedTab(PageTab.Gallery);
                }
                break;
            case Kids:
                if (listener != null) {
                    listener.onTabSelected(PageTab.Kids);
                    setSelectedTab(PageTab.Kids);
                }
                break;
            case Conversations:
                if (listener != null) {
                    pairedDevices = GizmoApp.getInstance().getPairedDevices();
                    openedTime = PrefsProvider.getPreferences().getInt("ConversationsOpenedCount",0);
                    // The Conversations counter moves only while at least one device is paired.
                    // Opens that find the count at 0, 1 or 2 raise it to 3; the next open raises
                    // it to 4 and tries the tooltip; from 4 on nothing changes. Example: the
                    // fourth counted open is the one that shows the tooltip.
                    if (!pairedDevices.isEmpty()){
                        if (openedTime < 3){
                            PrefsProvider.getPreferences().edit().putInt(
                                    "ConversationsOpenedCount", ++openedTime).apply();
                        } else if (openedTime == 3){
                            PrefsProvider.getPreferences().edit().putInt(
                                    "ConversationsOpenedCount", ++openedTime).apply();
                            // The tooltip is anchored in the conversations screen, on its
                            // create-group button, not in this bar.
                            TabChildFragment page = (TabChildFragment) TabsActivity.instance.pagerAdapter
                                    .getFragment(PageTab.Conversations.getPageIndex());
                            // The page's chatLauncher can be null and its activity can be gone, so
                            // both are checked before its button is used.
                            ChatLauncher controller = page.chatLauncher;
                             if (controller != null){
                                 if (controller.getActivity() != null){
                                     if (controller.createGroupButton.getVisibility() == View.VISIBLE) {
                                         Tooltip.TooltipBuilder builder = new Tooltip.TooltipBuilder(controller.getActivity());
                                         builder.anchorView = controller.createGroupButton;
                                         builder.text = "Tap here to begin a group chat.";
                                         builder.gravity = Gravity.TOP;
                                         builder.cancelable = false;
                                         builder.build().show();
                                     } else {
                                         // When the create-group button is hidden, the count goes
                                         // back to 0, so four more counted opens are needed before
                                         // the next try.
                                         PrefsProvider.getPreferences().edit().putInt(
                                                 "ConversationsOpenedCount", 0).apply();
                                         Logger.debug("cannot display tooltip button is not displayed => counter will be 0");
                                     }
                                 } else Logger.debug("cannot display tooltip get activity null");
                             } else Logger.debug("cannot display tooltip listener is null");
                        }
                    } else Logger.debug("cannot display tooltip paired devices is empty");
                    // The tab is reported and selected after the tooltip logic, whatever its
                    // outcome, as long as the listener is set.
                    listener.onTabSelected(PageTab.Conversations);
                    setSelectedTab(PageTab.Conversations);
                }
                break;
            case More:
                if (listener != null) {
                    // More is reported to the host but is not selected here, so the bar keeps
                    // highlighting the tab that was selected before.
                    listener.onTabSelected(PageTab.More);
                }
                break;
        }

    }

    /**
     * Sets the selected state on all five buttons at once, so only the button mapped to the given
     * tab stays selected.
     */
    public final void setSelectedTab(PageTab selectedTab) {
        binding.cancelButton.setSelected(selectedTab == PageTab.Dashboard);
        binding.deleteButton.setSelected(selectedTab == PageTab.Kids);
        binding.leaveButton.setSelected(selectedTab == PageTab.Conversations);
        binding.confirmButton.setSelected(selectedTab == PageTab.Gallery);
        binding.inviteButton.setSelected(selectedTab == PageTab.More);
    }
}
