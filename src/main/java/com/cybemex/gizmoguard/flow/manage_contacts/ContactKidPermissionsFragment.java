/*
 * Shows which kid devices a caregiver contact may interact with, as a list with a title, an
 * optional info line and an edit control. onCreateView binds the layout, and onViewCreated
 * installs the layout manager, a divider and an empty KidPermissionsAdapter. showContact then
 * fills the adapter and texts, so it must run after the view exists. updateVisibility switches
 * between the empty message and the list by setting their heights, and runs on resume and after an
 * OK return from the editor that the edit control opens.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.DividerItemDecoration;
import unnamed.PermissionLevel;

public class ContactKidPermissionsFragment extends Fragment {
  /**
   * Set in onCreateView and used in onDestroyView to release the view bindings.
   */
  public Unbinder unbinder;

  public CaregiverProfileEntity contact;
  /**
   * The fragment's own copy of the list passed to showContact; the same list object is reused
   * across calls, and it is null when showContact received null.
   */
  public KidDeviceEntry.KidDeviceEntryList permissions;

  @BindView(R.id.kidsPermissionsEmpty)
  public TextView _kidsPermissionsEmpty;

  @BindView(R.id.kidsPermissionsLayer)
  public RecyclerView _kidsPermissionsLayer;

  @BindView(R.id.permissionsTitle)
  public TextView _tvPermissionsTitle;

  @BindView(R.id.edit)
  public View _editActuator;

  @Nullable
  @BindView(R.id.permissionsInfo)
  public TextView _tvPermissionsInfo;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.fragment_contact_kid_permissions, container, false);

    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super; the bound view fields are null afterwards and must not be touched until
    // onCreateView binds them again.
    unbinder.unbind();
  }

  @OnClick(R.id.edit)
  public void onEditPermissions() {
    PermissionsOverDevicesActivity.start(getActivity(), contact, permissions);
  }

  @OnClick(R.id.btnAboutPermissions)
  public void onClickAboutPermissions() {
    LearnAboutPermissionsActivity.start(getActivity());
  }

  @OnClick(R.id.btnContactExpectations)
  public void onClickContactExpectations() {
    ContactExpectationsActivity.start(getActivity());
  }

  public KidPermissionsAdapter adapter;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this._kidsPermissionsLayer.setLayoutManager(new LinearLayoutManager(view.getContext()));
    final DividerItemDecoration deco;
    // The two decorations differ only in their last flag, which is chosen by the simple UI mode.
    if (AppFlags.isSimpleUi())
      deco = new DividerItemDecoration(view.getContext(), null, false, true);
    else
      deco = new DividerItemDecoration(view.getContext(), null, false, false);
    this._kidsPermissionsLayer.addItemDecoration(deco);
    this.adapter = new KidPermissionsAdapter(new KidDeviceEntry.KidDeviceEntryList());
    this._kidsPermissionsLayer.setAdapter(adapter);
  }

  public final void updateVisibility() {
    // With three entries, the empty text gets height 0 and the list WRAP_CONTENT; null or zero
    // entries reverse that.
    boolean hasData = permissions != null && permissions.size() > 0;
    AppFlags.applyHeight(this._kidsPermissionsEmpty, hasData ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT);
    AppFlags.applyLayoutHeight(this._kidsPermissionsLayer, hasData ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
  }

  public void showContact(CaregiverProfileEntity contact, KidDeviceEntry.KidDeviceEntryList permissions) {
    this.contact = contact;

    // The info line is filled only when the flag is on, the optional view is in the layout and a
    // contact is set.
    if (AppFlags.isPermissionsInfoEnabled())
      if (this._tvPermissionsInfo != null && this.contact != null)
        this._tvPermissionsInfo.setText(getString(R.string.edit_contact_permission_to_interact_with, this.contact.getName()));

    if (permissions == null) {
      this.permissions = null;
    } else {
      // Reuses the existing list when there is one, clearing it before copying so entries from an
      // earlier contact are not kept.
      if (this.permissions == null)
        this.permissions = new KidDeviceEntry.KidDeviceEntryList(permissions.size());
      else
        this.permissions.clear();
      this.permissions.addAll(permissions);
    }
    // The adapter receives this fragment's own list, or null, and then redraws all rows.
    adapter.setEntries(this.permissions);
    adapter.notifyDataSetChanged();
    // contact is dereferenced here without a check, so showContact needs a non-null contact; an
    // empty name shows the fallback text.
    String contactName = TextUtils.isEmpty(this.contact.getName()) ? "not named contact" : this.contact.getName();
    _tvPermissionsTitle.setText(getString(R.string.edit_contact_permission_for, contactName));

    // Editing is only offered when at least one device is held with the guardian role
    boolean isGuardian = true;
    for (DeviceData device : GizmoApp.getInstance().getDevices())
      if (device.getDevice().getUserRole() == PermissionLevel.Guardian) {
        isGuardian = false;
        break;
      }
    _editActuator.setVisibility(isGuardian ? View.INVISIBLE : View.VISIBLE);

    updateVisibility();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result for the edit request refreshes, and it recomputes visibility from the
    // current list without reloading it; any other result goes to the superclass.
    if (resultCode == Activity.RESULT_OK && requestCode == PermissionsOverDevicesActivity.REQUEST_EDIT_PERMISSIONS) {
      updateVisibility();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    updateVisibility();
  }
}
