/*
 * A page in the RegisterKidDeviceActivity flow. bindView finds the buttons and page title, wires
 * their listeners and hides the host's title bar. onShow shows the title bar again and drops the
 * listeners and button references. onHide builds the kid name, device name, avatar PNG and
 * formatted number, updates the message text, clears the flow state and opens an add-to-your-phone
 * prompt. host and activityRef are cast to RegisterKidDeviceActivity and its FlowState, so the
 * page only runs inside that activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.Locale;

/**
 * Shows success message and "Add to Your Phone" prompt.
 */
public final class LinkCompletedPage extends FlowPageController {

    /**
     * Set in bindView and set back to null in onShow, so any code that runs after onShow must
     * null-check the two buttons.
     */
    @Nullable public Button nextButton;
    public View pageTitleView;
    @Nullable public Button addDeviceButton;
    @Nullable public TextView linkMessageView;

    /**
     * Filled in onHide. deviceName is kidName joined with a fixed suffix by MultiHelper.concat.
     */
    public String kidName;
    public String deviceName;
    /**
     * The title text from activityRef, parsed as a PhoneNumber and formatted by formatLastTen.
     */
    public String encodedLink;
    /**
     * PNG bytes of the circled-letter avatar, set in onHide and reset to null in onShow.
     */
    public byte[] avatarBytes;

    /**
     * Requests the contacts read and write permissions.
     */
    public final PermissionRequester contactPermissions;

    public LinkCompletedPage(RegisterKidDeviceActivity activity,
                             FlowContext flowContext,
                             FlowableViewPager pager,
                             TextInputCallbacks activityAdapter) {
        super(activity, flowContext, R.layout.flow_add_device_link_completed, pager, activityAdapter);

        contactPermissions = PermissionRequester.createForActivity(activity,
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS");
    }

    @Override
    public final void bindView(View view) {
        nextButton = view.findViewById(R.id.btnNext);
        nextButton.setOnClickListener(nextClickListener);

        addDeviceButton = view.findViewById(R.id.btnAddDevice);
        addDeviceButton.setOnClickListener(addDeviceClickListener);

        ((View) ((RegisterKidDeviceActivity) host).layoutBinding.titleText.getParent()).setVisibility(View.GONE);

        // The line above hides the parent of the host activity's title text for this page, and
        // onShow makes it visible again.
        pageTitleView = view.findViewById(R.id.pageTitle);
        pageTitleView.setOnClickListener(new MultiClickListener(this, 7));

        linkMessageView = view.findViewById(R.id.tvLinkCompletedMessage);
    }

    @Override
    public final void onShow() {
        ((View) ((RegisterKidDeviceActivity) host).layoutBinding.titleText.getParent()).setVisibility(View.VISIBLE);

        // pageTitleView has no null check, so onShow must only run after bindView.
        pageTitleView.setOnClickListener(null);
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
            nextButton = null;
        }
        if (addDeviceButton != null) {
            addDeviceButton.setOnClickListener(null);
            addDeviceButton = null;
        }

        avatarBytes = null;
    }

    @Override
    public final void onHide() {
        Context activity = host;

        // Passes the success header text to activityRef with false as the second argument.
        String headerText = activity.getString(R.string.pairing_confirmation_success_header);
        activityRef.onFocusChanged(headerText, false);

        pager.clearHistory();

        KidProfileEntity kidProfile = ((RegisterKidDeviceActivity.FlowState) activityRef).activity.kidProfile;
        // Uses "kid" when the activity has no profile, so the avatar key and the prompt text still
        // get a name.
        kidName = kidProfile == null ? "kid" : kidProfile.getName();
        Locale.getDefault();
        deviceName = MultiHelper.concat(kidName, "'s Gizmo");

        String name = kidName;
        // The cache key includes the name; with no profile, for example, the key is
        // CircledLetter_kid, so each name gets its own tile.
        PictureKey avatarKey = new PictureKey(StringUtils.join("CircledLetter_", name));
        ImageCacheManager cache = ImageCacheManager.INSTANCE;
        Bitmap circledLetter;
        // On a cache miss the letter tile is drawn, cut to a circle and cached. On a hit the
        // cached bitmap is cut to a circle again before use, so both paths give a circled bitmap.
        if (!cache.hasBitmap(avatarKey)) {
            Bitmap letterTile = ImageUtils.createLetterTile(name, name);
            circledLetter = ImageUtils.toCircleBitmap(letterTile);
            cache.putBitmap(avatarKey, circledLetter);
        } else {
            circledLetter = cache.loadBitmap(avatarKey);
            circledLetter = ImageUtils.toCircleBitmap(circledLetter);
        }
        avatarBytes = ImageUtils.toPngBytes(circledLetter);

        // Reads the title text from activityRef as a phone number and keeps its formatLastTen
        // form.
        PhoneNumber linkedPhone = new PhoneNumber(activityRef.getTitleText());
        encodedLink = linkedPhone.formatLastTen();

        if (linkMessageView != null) {
            linkMessageView.setText(activity.getString(R.string.flow_link_completed_message, kidName));
        }

        // Clears the flow's pairing state before the prompt appears.
        activityRef.state = null;

        // The prompt's yes button runs UiActionRunnable with id 3, and the no button gets no
        // action here. The kid name fills the message.
        GenericMessageBox addContactDialog = new GenericMessageBox(activity);
        addContactDialog.titleTextRes = R.string.add_to_your_phone_title;
        addContactDialog.titleArgs = null;
        Object[] messageArgs = {kidName};
        addContactDialog.messageTextRes = R.string.add_to_your_phone_message;
        addContactDialog.messageArgs = messageArgs;
        addContactDialog.primaryButtonTextRes = R.string.add_to_your_phone_yes;
        addContactDialog.primaryButtonArgs = null;
        addContactDialog.secondaryButtonTextRes = R.string.add_to_contact_popup_no;
        addContactDialog.primaryAction = new UiActionRunnable(this, 3);
        addContactDialog.show2();
    }

    /**
     * Next button click listener.
     */
    public final ClickDispatcher6 nextClickListener = new ClickDispatcher6(this, 7);

    /**
     * Add device button click listener.
     */
    public final ItemClickListener addDeviceClickListener = new ItemClickListener(this, 12);
}
