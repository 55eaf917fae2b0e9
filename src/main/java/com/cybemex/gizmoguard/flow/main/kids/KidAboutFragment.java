/*
 * Shows a read-only card for one wearer's kid profile: photo, age, birth month and year, gender,
 * relationship, an optional role, and an edit marker. The wearer comes from setWearer or, if none
 * is set by onResume, from the session's selected wearer. Both paths call bindKidInfo, which does
 * nothing until the fragment is added and the wearer has a profile. Clicking the card opens the
 * edit screen only for an editable wearer.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.Locale;

import unnamed.AvatarLoader;
import unnamed.BaseFragment;
import unnamed.BirthDate;
import unnamed.DeviceInfo;
import unnamed.KidProfile;
import unnamed.WearerDevice;

public class KidAboutFragment extends BaseFragment {


    @BindView(R.id.edit)
    public View _kidEdit;

    @BindView(R.id.kidPhoto)
    public ImageView _kidPhotoView;
    
    @BindView(R.id.kidAgeLabel)
    public TextView _kidAgeLabel;
    @BindView(R.id.kidAgeValue)
    public TextView _kidAgeView;
    @BindView(R.id.kidMonthLabel)
    public TextView _kidMonthLabel;
    @BindView(R.id.kidMonthValue)
    public TextView _kidBirthMonthView;
    @BindView(R.id.kidYearLabel)
    public TextView _kidYearLabel;
    @BindView(R.id.kidYearValue)
    public TextView _kidBirthYearView;

    @BindView(R.id.kidGenderLabel)
    public TextView _kidGenderLabel;
    @BindView(R.id.kidGenderValue)
    public TextView _kidGenderView;

    @BindView(R.id.kidRelationValue)
    public TextView _kidRelationView;

    @BindView(R.id.wearerRoleLayer)
    @Nullable
    public ViewGroup _wearerRoleLayer;
    @BindView(R.id.wearerRoleValue)
    @Nullable
    public TextView  _wearerRoleValue;

    /**
     * This is null until setWearer or onResume fills it in; once set, onResume does not replace it
     * with the session's selection.
     */
    public DeviceInfo wearer;

    public KidAboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_kid_about, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Can be called before the fragment is added; bindKidInfo then returns early, and onResume
     * binds the wearer later.
     */
    public void setWearer(@Nullable DeviceInfo wearer) {
        this.wearer = wearer;
        bindKidInfo();
    }

    @SuppressLint("SetTextI18n")
    public final void bindKidInfo() {
        // Before the fragment is added, or after it is detached, the bound views cannot be relied
        // on, so binding is skipped.
        if (!isAdded() || isDetached()) {
            return;
        }

        KidProfile kidProfile = (wearer == null)? null: wearer.getKidProfile();
        if (kidProfile == null) {
            return;
        }

        _kidPhotoView.setImageDrawable(AvatarLoader.getAvatar(kidProfile.getPhoto(), kidProfile.getName()));

        BirthDate birthDate  = kidProfile.getBirthDate();
        final boolean isAge  = BirthDate.hasAge(birthDate);
        final boolean isMon  = BirthDate.hasMonth(birthDate);
        final boolean isYear = BirthDate.hasYear(birthDate);

        // Labels become GONE and free their space, while value views become INVISIBLE and keep
        // their place in the layout.
        _kidAgeLabel.setVisibility(isAge ? View.VISIBLE : View.GONE);
        _kidAgeView.setVisibility(isAge ? View.VISIBLE : View.INVISIBLE);

        _kidMonthLabel.setVisibility(isMon ? View.VISIBLE : View.GONE);
        _kidBirthMonthView.setVisibility(isMon ? View.VISIBLE : View.INVISIBLE);

        _kidYearLabel.setVisibility(isYear ? View.VISIBLE : View.GONE);
        _kidBirthYearView.setVisibility(isYear ? View.VISIBLE : View.INVISIBLE);


        // For example, an age of 0 months or less shows "New Born", 1 shows "1 month", 7 shows "7
        // months", and 30 shows "2" because 30 / 12 is 2 in integer division.
        if (isAge) {
            int ageMont = birthDate.getAgeInMonths();
            if (ageMont <= 0) {
                _kidAgeView.setText("New Born");
            } else if (ageMont < 12) {
                _kidAgeView.setText(String.format(Locale.getDefault(), "%d month%s", ageMont, (ageMont > 1) ? "s": ""));
            } else {
                int age = ageMont / 12;
                _kidAgeView.setText(String.valueOf(age));
            }
        }

        if (isMon) {
            _kidBirthMonthView.setText(birthDate.getMonthName());
        }

        if (isYear) {
            _kidBirthYearView.setText(birthDate.getYear().format());
        }

        // The gender is shown by its enum name, and the row is hidden when that name is empty or
        // equals "Unspecified" in any letter case.
        String valueGender = kidProfile.getGender().name();
        _kidGenderView.setText(valueGender);
        if (TextUtils.isEmpty(valueGender) || valueGender.equalsIgnoreCase("Unspecified")) {
            _kidGenderLabel.setVisibility(View.GONE);
            _kidGenderView.setVisibility(View.GONE);
        } else {
            _kidGenderLabel.setVisibility(View.VISIBLE);
            _kidGenderView.setVisibility(View.VISIBLE);
        }

        _kidRelationView.setText(kidProfile.getRelationship().dbValueAsDisplayName());


        if (null != _wearerRoleValue) {
            // Past the profile check, wearer is known to be non-null here.
            WearerDevice wearerDevice = this.wearer.getWearerDevice();
            if (null != wearerDevice) {
                _wearerRoleValue.setText(wearerDevice.getRoleInfo().get_role().toString());
            } else {
                _wearerRoleValue.setText("N/A");
            }
        }


        // INVISIBLE keeps the edit marker's space when the wearer cannot be edited.
        _kidEdit.setVisibility((this.wearer.isEditable()? View.VISIBLE: View.INVISIBLE));
    }

    /**
     * Clicks are ignored when there is no wearer or it is not editable, matching the hidden edit
     * marker.
     */
    @OnClick(R.id.kidCard)
    public void onKidCardClicked() {
        if (this.wearer != null && this.wearer.isEditable()) {
            getNavigator().openKidEdit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null == wearer) {
            wearer = GizmoApp.getSession().getSelectedWearer();
        }
        bindKidInfo();
    }
}
