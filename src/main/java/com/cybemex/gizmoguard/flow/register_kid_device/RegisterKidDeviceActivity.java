package com.cybemex.gizmoguard.flow.register_kid_device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.EnumMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.ActivityResultHelper;
import unnamed.AddDeviceErrorPage;
import unnamed.AddKidPage;
import unnamed.BackPressActivity;
import unnamed.BarcodeScanStep;
import unnamed.CantConnectPairingPage;
import unnamed.DeviceActivationFragment;
import unnamed.DeviceIdentifyStep;
import unnamed.FlowContext;
import unnamed.FlowPageController;
import unnamed.GroupFlowStep;
import unnamed.KeyboardUtils;
import unnamed.LinkCompletedPage;
import unnamed.PairingErrorPage;
import unnamed.PhoneNumber;
import unnamed.PreparePage;
import unnamed.ProceedToPairingPage;
import unnamed.RegisterKidDeviceBinding;
import unnamed.RegisterKidDeviceProcessingStep;
import unnamed.SelectKidPage;
import unnamed.SelectMethodPage;
import unnamed.TextInputCallbacks;
import unnamed.WrongInputPage;

/**
 * Registers a kid's watch: a pager of flow pages, one per GroupFlowStep (the page index is the
 * step's ordinal). Depending on how it is started it begins by choosing the kid among those
 * without a watch, by adding a new kid, or straight at the watch preparation for a given kid; then
 * the watch is identified (scanned code or typed number), paired with GPALS, and linked.
 * The pages share the activity's FlowState (what the user entered) and FlowContext.
 */
public class RegisterKidDeviceActivity extends BackPressActivity {

    public static final int REQUEST_CODE = 1209;
    /** Flags of the flow's own launches: one flow on top of the caller. */
    public static final int FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /** Intent extras, by name. */
    public enum Extra {
        SelectKid, KidId, Individual, PhoneNumber
    }

    /** Where the flow starts. */
    public enum Mode {
        SelectKid, AddKid, ForKid
    }

    // bound by RegisterKidDeviceActivity_ViewBinding
    public FlowableViewPager viewPager;
    public LinearLayout llRegisterKidOverall;

    public Unbinder unbinder;
    public RegisterKidDeviceBinding layoutBinding;
    public ActivityResultHelper activityResultHelper;
    public final FlowState flowState = new FlowState();
    public FlowContext flowContext;
    public final EnumMap<GroupFlowStep, FlowPageController> pages = new EnumMap<>(GroupFlowStep.class);
    public FlowPageController currentPage;

    public Mode mode = Mode.AddKid;
    /** The kid the watch is registered for. */
    public KidProfileEntity kidProfile;
    /** The watch being replaced or registered again, when known. */
    public DeviceEntity device;
    public String deviceDetail;
    /** The watch's number and name, typed or scanned. */
    public String deviceNumber;
    public String deviceName;
    /** The security code the watch shows. */
    public String enteredCode = "";
    /** Tokens of a pairing through the guardian's invitation. */
    public String pairingToken = "";
    public String guardianToken = "";
    public String imsi;
    public String imei;
    public String iccid;
    /** The account's mobile number, verified before pairing. */
    public String mdn;
    public boolean isRelink;
    public boolean skipLocation;
    public boolean stepCompleted;
    public boolean qrScanUsed;
    public String inputText = "";
    public PhoneNumber inputResult;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterKidDeviceActivity.class);
        // with kids that have no watch yet, the user picks one of them first
        intent.putExtra(Extra.SelectKid.name(), hasKidWithoutDevice());
        activity.startActivity(intent);
    }

    /**
     * @param individual an individual account registers its own watch, with no kid to choose.
     */
    public static void start(Activity activity, boolean individual) {
        Intent intent = new Intent(activity, RegisterKidDeviceActivity.class);
        intent.putExtra(Extra.Individual.name(), individual);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, @Nullable KidData kid) {
        startForKid(activity, kid);
    }

    public static void startForKid(Activity activity, @Nullable KidData kid) {
        Intent intent = new Intent(activity, RegisterKidDeviceActivity.class);
        if (kid != null) {
            intent.putExtra(Extra.KidId.name(), kid.getKidProfile().getId());
        }
        activity.startActivity(intent);
    }

    public static void startForWearer(Activity activity, @Nullable KidData wearer) {
        startForKid(activity, wearer);
    }

    public static void startForExistingChildren(Activity activity) {
        Intent intent = new Intent(activity, RegisterKidDeviceActivity.class);
        intent.putExtra(Extra.SelectKid.name(), true);
        activity.startActivity(intent);
    }

    public static void startNew(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterKidDeviceActivity.class));
    }

    /**
     * Registers the watch whose number is given.
     */
    public static void startRegistration(Activity activity, @Nullable PhoneNumber deviceNumber) {
        Intent intent = new Intent(activity, RegisterKidDeviceActivity.class);
        if (deviceNumber != null) {
            intent.putExtra(Extra.PhoneNumber.name(), deviceNumber.getDigits());
        }
        activity.startActivity(intent);
    }

    public static boolean hasKidWithoutDevice() {
        for (KidData kid : GizmoApp.getRepository().getKids()) {
            if (kid.getDeviceList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.auth_register_kid_device, null, false);
        setContentView(root);
        unbinder = ButterKnife.bind(this);
        layoutBinding = RegisterKidDeviceBinding.bind(root);
        layoutBinding.backButton.setOnClickListener(v -> onBackPressed());

        activityResultHelper = ActivityResultHelper.createForActivity(this, null);
        flowContext = new FlowContext(this, GizmoApp.getRepository());
        flowState.viewPager = viewPager;
        mdn = GizmoApp.session.getPhoneNumber().getDigits();
        flowState.accountNumber = new PhoneNumber(mdn);

        Intent intent = getNonNullIntent();
        String kidId = intent.getStringExtra(Extra.KidId.name());
        if (kidId != null) {
            for (KidData kid : GizmoApp.getRepository().getKids()) {
                if (kidId.equals(kid.getKidProfile().getId())) {
                    kidProfile = kid.getKidProfile();
                }
            }
        }
        String number = intent.getStringExtra(Extra.PhoneNumber.name());
        if (number != null) {
            deviceNumber = number;
            flowState.setTitleText(number);
        }
        if (kidProfile != null) {
            mode = Mode.ForKid;
        } else if (intent.getBooleanExtra(Extra.SelectKid.name(), false)) {
            mode = Mode.SelectKid;
        } else {
            mode = Mode.AddKid;
        }

        createPages();
        viewPager.setAdapter(new FlowPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(GroupFlowStep.values()[position]);
            }
        });

        GroupFlowStep first = mode == Mode.SelectKid ? GroupFlowStep.kidSelection
                : mode == Mode.AddKid ? GroupFlowStep.kidAdd : GroupFlowStep.devicePrepare;
        viewPager.setCurrentItem(first.ordinal(), false);
        showPage(first);
    }

    public final void createPages() {
        pages.put(GroupFlowStep.kidAdd, new AddKidPage(this, flowContext, GroupFlowStep.kidAdd.get_resId(), viewPager, flowState));
        pages.put(GroupFlowStep.kidAdded, new ProceedToPairingPage(this, flowContext, GroupFlowStep.kidAdded.get_resId(), viewPager, flowState));
        pages.put(GroupFlowStep.kidSelection, new SelectKidPage(this, flowContext, GroupFlowStep.kidSelection.get_resId(), viewPager, flowState));
        pages.put(GroupFlowStep.devicePrepare, new PreparePage(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceSelectMethod, new SelectMethodPage(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceIdentifyQRC, new BarcodeScanStep(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceIdentifyForm, new DeviceIdentifyStep(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceProcessing, new RegisterKidDeviceProcessingStep(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceLinkCompleted, new LinkCompletedPage(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceWrongStartup, new WrongInputPage.StartupWrongInputPage(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceError, new AddDeviceErrorPage(this, flowContext, GroupFlowStep.deviceError.get_resId(), viewPager, flowState));
        pages.put(GroupFlowStep.deviceUnmanagedError, new WrongInputPage.ErrorStateWrongInputPage(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.deviceModelNumberError, new PairingErrorPage(this, flowContext, GroupFlowStep.deviceModelNumberError.get_resId(), viewPager, flowState));
        pages.put(GroupFlowStep.pairingCantConnect, new CantConnectPairingPage(this, flowContext, viewPager, flowState));
        pages.put(GroupFlowStep.activateSIM, new DeviceActivationFragment(this, flowContext, GroupFlowStep.activateSIM.get_resId(), viewPager, flowState));
    }

    /**
     * The pages' onHide is their entry (it sets the title and starts the page's work), onShow
     * their exit.
     */
    public final void showPage(GroupFlowStep step) {
        FlowPageController next = pages.get(step);
        if (next == currentPage) {
            return;
        }
        if (currentPage != null) {
            currentPage.onShow();
        }
        currentPage = next;
        if (next != null) {
            next.onHide();
        }
    }

    @Override
    public void handleOnBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        if (currentPage != null) {
            currentPage.goBack();
        } else {
            handleBackPress();
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(activityResultHelper);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * What the flow's pages share: the watch number (watchNumber), the account's number
     * (accountNumber), the relationship chosen for a new kid (kidRelationship), the last pairing
     * state, and the toolbar they set.
     */
    public final class FlowState extends TextInputCallbacks {
        public final RegisterKidDeviceActivity activity = RegisterKidDeviceActivity.this;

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
            layoutBinding.backButton.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * The page's title.
         */
        @Override
        public void onTextChanged(String text) {
            layoutBinding.titleText.setText(text);
        }

        /**
         * The page's title, and whether the page lets the user go back.
         */
        @Override
        public void onFocusChanged(@Nullable String text, boolean hasFocus) {
            layoutBinding.titleText.setText(text);
            layoutBinding.backButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * The watch number typed on a page.
         */
        @Override
        public boolean onTextEdited(EditText textView, Editable editable) {
            inputText = editable == null ? "" : editable.toString();
            inputResult = new PhoneNumber(inputText);
            return inputResult.getDigits().length() >= 10;
        }
    }

    /**
     * One page per GroupFlowStep, in the steps' order; steps without a page class stay empty.
     */
    public final class FlowPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GroupFlowStep.values().length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GroupFlowStep step = GroupFlowStep.values()[position];
            FlowPageController page = pages.get(step);
            View view;
            if (page == null) {
                view = new View(container.getContext());
            } else {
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
            return view == object;
        }
    }
}
