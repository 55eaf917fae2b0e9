/*
 * Runs the watch-replacement flow. onCreate looks up the kid's device data in the repository, puts
 * it with the pager into one shared ReplaceFlowState, registers a FlowPageController per step in
 * an EnumMap and gives a ReplacePagerAdapter to the pager. Whenever the pager selects a position,
 * the listener maps it back to a step and calls showPage, which makes that step's controller the
 * current one. Back presses go to the current page first. The result helper created in onCreate is
 * released in onDestroy.
 */
package com.cybemex.gizmoguard.flow.replace_device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.EnumMap;

import unnamed.ActivityResultHelper;
import unnamed.BackPressActivity;
import unnamed.BaseKidPagerFragment;
import unnamed.FlowPageController;
import unnamed.KeyboardUtils;
import unnamed.RegisterKidDeviceBinding;
import unnamed.ReplaceProcessingPage;
import unnamed.ReplaceDeviceStep;
import unnamed.ReplaceDoneStep;
import unnamed.ReplaceFailPage;
import unnamed.ReplacePreparePage;
import unnamed.ReplaceSupportPage;

/**
 * Replaces the watch of the kid given by the "kid_id" extra with a new one: a pager of flow pages,
 * one per ReplaceDeviceStep (the page index is the step's ordinal): prepare the new watch,
 * replace, then done, or fail with the support page.
 */
public class ReplaceDeviceActivity extends BackPressActivity {

    /**
     * Key of the string extra holding the kid's profile id; when the extra is absent the lookup in
     * onCreate is given a null id.
     */
    public static final String EXTRA_KID_ID = "kid_id";

    public RegisterKidDeviceBinding layoutBinding;
    public FlowableViewPager viewPager;
    public ActivityResultHelper resultLauncher;
    /**
     * Built when the activity is constructed, before onCreate runs, and passed by reference to
     * every page controller, so all pages see the same device data and pager.
     */
    public final ReplaceFlowState flowState = new ReplaceFlowState();
    /**
     * An EnumMap iterates in ordinal order; a step without an entry gets an empty view from the
     * adapter and a null controller in showPage.
     */
    public final EnumMap<ReplaceDeviceStep, FlowPageController> pages = new EnumMap<>(ReplaceDeviceStep.class);
    /**
     * Null until the first showPage; compared by identity so that reselecting a page is skipped.
     */
    public FlowPageController currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.auth_register_kid_device, null, false);
        setContentView(root);
        layoutBinding = RegisterKidDeviceBinding.bind(root);
        layoutBinding.backButton.setOnClickListener(v -> onBackPressed());
        viewPager = root.findViewById(R.id.view_pager);
        resultLauncher = ActivityResultHelper.createForActivity(this, null);

        String kidId = getNonNullIntent().getStringExtra(EXTRA_KID_ID);
        flowState.viewPager = viewPager;
        flowState.deviceData = GizmoApp.getRepository().getDeviceDataByProfileId(kidId);
        // The device data may be null when nothing is found for the profile id; the kid profile
        // and watch number then stay null instead of being read from it.
        flowState.kidProfile = flowState.deviceData == null ? null : flowState.deviceData.getFirstKidProfile();
        flowState.watchNumber = flowState.deviceData == null ? null : flowState.deviceData.getDevice().getMdn();

        pages.put(ReplaceDeviceStep.replacePrepare, new ReplacePreparePage(this, flowState));
        pages.put(ReplaceDeviceStep.replaceProcessing, new ReplaceProcessingPage(this, flowState));
        pages.put(ReplaceDeviceStep.replaceDone, new ReplaceDoneStep(this, flowState));
        pages.put(ReplaceDeviceStep.replaceFail, new ReplaceFailPage(this, flowState));
        pages.put(ReplaceDeviceStep.replaceSupport, new ReplaceSupportPage(this, flowState));

        // The adapter reads the pages map, so it is set only after all five entries are in.
        viewPager.setAdapter(new ReplacePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position maps straight to a step by ordinal, e.g. position 2 is the third
                // declared step; this holds because getCount equals values().length.
                showPage(ReplaceDeviceStep.values()[position]);
            }
        });
        // The pager may fire no selection event when the item is already current, so the first
        // page is also shown directly below; if it did fire, showPage's identity check makes the
        // second call a no-op.
        viewPager.setCurrentItem(ReplaceDeviceStep.replacePrepare.ordinal(), false);
        showPage(ReplaceDeviceStep.replacePrepare);
    }

    /**
     * The pages' onHide is their entry (it sets the title), onShow their exit.
     */
    public final void showPage(ReplaceDeviceStep step) {
        FlowPageController next = pages.get(step);
        // Selecting the current step again returns early, so neither hook runs twice for it.
        if (next == currentPage) {
            return;
        }
        // The leaving page's hook runs before the entering page's; on the first call there is no
        // page to leave.
        if (currentPage != null) {
            currentPage.onShow();
        }
        currentPage = next;
        // A step with no controller leaves currentPage null, and back presses then fall through to
        // handleBackPress.
        if (next != null) {
            next.onHide();
        }
    }

    @Override
    public void handleOnBackPressed() {
        // Runs however the press is then handled.
        KeyboardUtils.hideKeyboard(this);
        // With a current page, that page decides where back goes; the activity's own back handling
        // runs only when there is none.
        if (currentPage != null) {
            currentPage.goBack();
        } else {
            handleBackPress();
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(resultLauncher);
        super.onDestroy();
    }

    /**
     * What the replace flow's pages share: the kid, its device data, the new watch's number
     * (titleText), the last state, and the toolbar.
     */
    public final class ReplaceFlowState extends BaseKidPagerFragment {
        /**
         * Gives the page controllers a handle to this activity.
         */
        public final ReplaceDeviceActivity activity = ReplaceDeviceActivity.this;

        @Override
        public String resolveString(int resId) {
            return getString(resId);
        }

        /**
         * The page's title from resId (none for -1), and whether the page lets the user go back.
         */
        @Override
        public void updateLabel(int resId, boolean backEnabled) {
            layoutBinding.titleText.setText(resId == -1 ? "" : getString(resId));
            // INVISIBLE, not GONE, keeps the button's space in the layout when back is disabled.
            layoutBinding.backButton.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * One page per ReplaceDeviceStep, in the steps' order; a step without a page class stays
     * empty.
     */
    public final class ReplacePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ReplaceDeviceStep.values().length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Looked up by ordinal, the same mapping the page-change listener uses.
            FlowPageController page = pages.get(ReplaceDeviceStep.values()[position]);
            View view;
            if (page == null) {
                view = new View(container.getContext());
            } else {
                // The controller keeps its inflated view, so a page the pager destroys and creates
                // again is reused instead of inflated anew; bindView runs once per controller.
                if (page.rootView == null) {
                    page.rootView = LayoutInflater.from(container.getContext()).inflate(page.layoutRes, container, false);
                    page.bindView(page.rootView);
                }
                view = page.rootView;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so identity is enough.
            return view == object;
        }
    }
}
