/*
 * Shows a kid's profile in a fragment whose views are found by hand when the view is created:
 * photo, name, age, relationship and the role on a linked device. onCreateView inflates the layout
 * and builds the KidAboutBinding, failing on the first view it cannot find. onViewCreated sets a
 * click listener on the container and loads kid data by the wearerRef argument through the data
 * manager. bindKidData then fills the views and decides whether the edit icon shows. The binding
 * must exist before bindKidData touches views, and the view-creation order ensures that.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import java.util.Locale;

public class KidAboutFragment2 extends NavigableFragment {
    /**
     * Set only in onCreateView; bindKidData reads it without a null check once the fragment is
     * added.
     */
    public KidAboutBinding binding;
    /**
     * Recomputed on every bind, even when no views are touched, and it decides whether the edit
     * icon is visible.
     */
    public boolean editable;

    /**
     * Accepts null data, which gives a null profile, device and contact list. editable is still
     * computed from those nulls, but the views are left untouched.
     */
    public final void bindKidData(@Nullable KidData data) {
        KidProfileEntity kidProfile = data == null ? null : data.getKidProfile();
        DeviceEntity firstLinkedDevice = data == null ? null : data.getFirstLinkedDevice();
        this.editable = KidData.canEditMe(kidProfile, data != null ? data.getContactList() : null);
        // Views are changed only while the fragment is added and not detached; otherwise the call
        // ends after editable is set.
        if (isAdded()) {
            if (!isDetached()) {
                if (kidProfile != null) {
                    PictureKey pictureKey = kidProfile.getPictureKey();
                    // The photo comes from AvatarLoader keyed on the name and picture key, so it
                    // is fetched again on each bind.
                    this.binding.kidPhoto.setImageBitmap(AvatarLoader.getCachedOrCircled(kidProfile.getName(), pictureKey));
                    this.binding.wearerNameValue.setText(kidProfile.getName());
                    CalendarDate birthDate = kidProfile.getBirthDate();
                    boolean hasBirthDate = CalendarDate.isSet(birthDate);
                    // With no birth date the label is removed, but the value keeps its space.
                    this.binding.kidAgeLabel.setVisibility(hasBirthDate ? View.VISIBLE : View.GONE);
                    // Without a birth date, the value is INVISIBLE rather than GONE, so it keeps
                    // its place even though the label is removed.
                    this.binding.kidAgeValue.setVisibility(hasBirthDate ? View.VISIBLE : View.INVISIBLE);
                    if (hasBirthDate) {
                        // Age text from months since birth: 0 or less shows New Born, 1 gives "1
                        // month", 5 gives "5 months", and 12 or more switches to getYearsAgo shown
                        // as a bare number with no unit.
                        int months = birthDate.getMonthsAgo();
                        if (months <= 0) {
                            this.binding.kidAgeValue.setText("New Born");
                        } else if (months < 12) {
                            // The plural "s" is added only above one month, and the digits use the
                            // device's default locale.
                            this.binding.kidAgeValue.setText(String.format(Locale.getDefault(), "%d month%s", new Object[]{Integer.valueOf(months), months > 1 ? "s" : ""}));
                        } else {
                            this.binding.kidAgeValue.setText(String.valueOf(birthDate.getYearsAgo()));
                        }
                    }
                    // The profile must supply a relationship, since displayValue is called on it
                    // directly.
                    ContactRelationship relationshipToYou = kidProfile.getRelationshipToYou();
                    this.binding.kidRelationValue.setText(relationshipToYou.displayValue());
                    // With a linked device, the name row is hidden and the role row shows that
                    // device's role. Without one, the name row shows and the role row is
                    // INVISIBLE, keeping its space, with N/A as its text.
                    if (firstLinkedDevice != null) {
                        this.binding.wearerNameLayer.setVisibility(View.GONE);
                        this.binding.wearerRoleLayer.setVisibility(View.VISIBLE);
                        // For a linked device, the access entry and its role must both be
                        // non-null, since each is dereferenced.
                        this.binding.wearerRoleValue.setText(firstLinkedDevice.getUserDeviceAccess().get_role().toString());
                    } else {
                        this.binding.wearerNameLayer.setVisibility(View.VISIBLE);
                        this.binding.wearerRoleLayer.setVisibility(View.INVISIBLE);
                        this.binding.wearerRoleValue.setText("N/A");
                    }
                    // INVISIBLE rather than GONE, so the icon still takes its space when editing
                    // is not allowed.
                    this.binding.edit.setVisibility(!this.editable ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent and no attach, so the fragment machinery adds the returned
        // root to the container later.
        View inflate = layoutInflater.inflate(R.layout.fragment_kid_about, null, false);
        // Before each lookup, i is set to the id being sought. The nested checks stop at the first
        // null, so the error below reports exactly that view.
        int i = R.id.edit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.edit);
        if (imageView != null) {
            i = R.id.kidAgeLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.kidAgeLabel);
            if (textView != null) {
                i = R.id.kidAgeValue;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.kidAgeValue);
                if (textView2 != null) {
                    // The root must be a RelativeLayout or this cast throws. It goes to the
                    // binding constructor twice, as the first and fifth argument.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = R.id.kidDetails;
                    // kidDetails, kidRelationLabel, wearerAgeLayer, wearerNameLabel,
                    // wearerRelationLayer and wearerRoleLabel are only checked for presence and
                    // are not kept in the binding.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.kidDetails)) != null) {
                        i = R.id.kidPhoto;
                        EnhancedImageView enhancedImageView = (EnhancedImageView) ViewBindings.findChildViewById(inflate, R.id.kidPhoto);
                        if (enhancedImageView != null) {
                            i = R.id.kidRelationLabel;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.kidRelationLabel)) != null) {
                                i = R.id.kidRelationValue;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.kidRelationValue);
                                if (textView3 != null) {
                                    i = R.id.wearerAgeLayer;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.wearerAgeLayer)) != null) {
                                        i = R.id.wearerNameLabel;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wearerNameLabel)) != null) {
                                            i = R.id.wearerNameLayer;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.wearerNameLayer);
                                            if (relativeLayout2 != null) {
                                                i = R.id.wearerNameValue;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.wearerNameValue);
                                                if (textView4 != null) {
                                                    i = R.id.wearerRelationLayer;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.wearerRelationLayer)) != null) {
                                                        i = R.id.wearerRoleLabel;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wearerRoleLabel)) != null) {
                                                            i = R.id.wearerRoleLayer;
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.wearerRoleLayer);
                                                            if (relativeLayout3 != null) {
                                                                i = R.id.wearerRoleValue;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.wearerRoleValue);
                                                                if (textView5 != null) {
                                                                    // The argument order must match the KidAboutBinding
                                                                    // constructor; a swap would bind views to the wrong
                                                                    // fields without any error.
                                                                    this.binding = new KidAboutBinding(relativeLayout, imageView, textView, textView2, relativeLayout, enhancedImageView, textView3, relativeLayout2, textView4, relativeLayout3, textView5);
                                                                    return relativeLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs on every view creation, including after a state restore.
        {
            // A missing wearerRef argument leads to bindKidData(null), which leaves the views as
            // inflated.
            String stringArgument = getStringArgument("wearerRef");
            // ClickDispatcher2 with code 12 is attached before data is bound, so taps work even
            // when no kid is found.
            this.binding.container.setOnClickListener(new ClickDispatcher2(this, 12));
            bindKidData(stringArgument == null ? null : GizmoApp.getDataManager().getKidData(stringArgument));
        }
    }
}
