/*
 * Lists the devices of one child or of all paired wearers, and handles adding, finding and
 * removing them. setCurrentChild chooses the LiveData being observed. Each emission rebuilds the
 * adapter's DeviceItem list and calls updateUi, which sets the empty view, header, edit button and
 * add-device controls from the item count, edit mode and app flags. adapterListener opens the
 * find-device or details screens, or dissociates a device from its kid, with a confirmation dialog
 * in the new UI. Factory arguments pick the layout and scope, and onCreateView and onViewCreated
 * must run before updateUi, which uses the bound views and the adapter.
 */
package com.cybemex.gizmoguard.flow.main.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.core.DeviceAccess;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.ApiResult2;
import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.DividerItemDecoration;
import unnamed.ErrorDialogHandler;
import unnamed.FamilyRepository;
import unnamed.KidDissociationHandler;
import unnamed.SnackbarBuilder;

public class DevicesFragment extends BaseFragment {

  /**
   * Created once in onViewCreated and kept across view recreation; updateUi and refreshDevices
   * assume it is non-null.
   */
  public DeviceAdapter adapter;
  /**
   * Receives the item count on each updateUi; may be null.
   */
  public OnCountChangeListener countListener;
  public KidData currentChild;
  /**
   * Read from the only_current_child argument in onViewCreated; true limits the list to
   * currentChild's wearer devices.
   */
  public boolean onlyCurrentChild;
  /**
   * From the edit_button argument, defaulting to true; chooses both the fragment layout and the
   * row layout.
   */
  public boolean showEditButton;
  /**
   * Recomputed on every setCurrentChild call, even when the child is unchanged; false hides the
   * edit button.
   */
  public boolean hasAccess;

  /**
   * The source currently observed; setCurrentChild removes this fragment's observers from it
   * before switching to another.
   */
  public LiveData<List<DeviceData>> devicesLiveData;

  @BindView(R.id.devicesLayer) public RecyclerView _recyclerViewItems;
  @BindView(R.id.layoutNoDeviceDefined) public View _viewContainerEmpty;
  /**
   * Its enabled state, and the visibility of the buttons container, are set in updateUi.
   */
  @BindView(R.id.addDevice) public Button _btnAddDevice;
  @BindView(R.id.buttonsContainer) public ViewGroup _buttonsContainer;
  /**
   * Nullable bindings may be absent from one of the two fragment layouts, and every use checks
   * them for null.
   */
  @BindView(R.id.llMain) @Nullable public LinearLayout rlMain;
  /**
   * Not bound by annotation; each use checks it for null.
   */
  @Nullable public View mHeader;
  @BindView(R.id.genericTitle) @Nullable public TextView _title;
  @BindView(R.id.switchNotif) @Nullable public ToggleButton _switchNotif;
  @BindView(R.id.edit) @Nullable public ImageView _btnEdit;

  public interface OnCountChangeListener{ void onEmptyChanged(boolean empty); void onCountChanged(int count); }

  public static DevicesFragment newInstanceWithEditButton(boolean onlyCurrentChild) {
    return fillInstance(onlyCurrentChild, true);
  }

  public static DevicesFragment newInstanceWithoutEditButton(boolean onlyCurrentChild) {
    return fillInstance(onlyCurrentChild, false);
  }

  /**
   * The two factories differ only in the edit_button flag, which is stored next to
   * only_current_child in the arguments Bundle so both survive fragment recreation.
   */
  private static DevicesFragment fillInstance(boolean onlyCurrentChild, boolean showEditButton) {
    final DevicesFragment fragment = new DevicesFragment();
    final Bundle bnd = new Bundle();
    bnd.putBoolean("only_current_child", onlyCurrentChild);
    bnd.putBoolean("edit_button", showEditButton);
    fragment.setArguments(bnd);
    return fragment;
  }

  /**
   * Derives all list-dependent UI from the adapter and current child, so it must run after the
   * views are bound and the adapter exists. Lint is silenced because one string resource below is
   * formatted both with and without a name argument.
   */
  @SuppressLint("StringFormatInvalid")
  public final void updateUi() {
    if (countListener != null) {
      countListener.onCountChanged(adapter.getItemCount());
      countListener.onEmptyChanged(adapter.editMode);
    }
    final int count = adapter.getItemCount();
    // empty is true when at least one item is listed, so the checks below read it as having
    // devices. E.g. three items hide the empty view, show the edit button (given access and the
    // edit flag) and, for a single child outside edit mode, hide the add controls.
    final boolean empty = count > 0;
    _viewContainerEmpty.setVisibility(empty ? View.GONE : View.VISIBLE);
    if (!empty) {
      // Without a child or a profile, the name falls back to an empty string.
      final String name = currentChild != null && currentChild.getKidProfile() != null ? currentChild.getKidProfile().getName() : "";
      TextView noDevicesTitle = _viewContainerEmpty.findViewById(R.id.TextViewNoDeviceTitle);
      if (noDevicesTitle != null) {
        // The kid app shows the title without a name; the parent app formats the child's name into
        // it.
        if (AppFlags.isKidApp()) noDevicesTitle.setText(getString(R.string.kid_no_device_defined_title));
        else noDevicesTitle.setText(getString(R.string.kid_no_device_defined_title, name));
      }
    }
    if (mHeader != null) mHeader.setVisibility(onlyCurrentChild && empty ? View.VISIBLE : View.GONE);
    // The first device of the observed list stands for all of them; with an unset or empty list,
    // no kid is selected.
    boolean hasGuarded = devicesLiveData != null && devicesLiveData.getValue() != null && devicesLiveData.getValue().size() > 0;
    final DeviceEntity wearerOfDevices = hasGuarded ? devicesLiveData.getValue().get(0).getDevice() : null;
    // Selects the current child in the app by its index among the app's kids, found by profile id.
    if (wearerOfDevices != null && currentChild != null)
      GizmoApp.getInstance().setSelectedKid(FamilyRepository.indexOfKid(currentChild.getKidProfile().getId(), GizmoApp.getInstance().getKids()));
    else {
      DeviceAccess.Role role = DeviceAccess.Role.None;
    }
    if (AppFlags.isKidApp() && _switchNotif  != null) _switchNotif.setVisibility(View.GONE);
    if (_btnEdit != null) _btnEdit.setVisibility(hasAccess && empty && showEditButton ? View.VISIBLE : View.GONE);
    // Edit mode disables adding regardless of the other flags, and this branch leaves
    // buttonsContainer's visibility as it was.
    if (adapter.editMode) {
      _btnAddDevice.setEnabled(false);
    } else if (onlyCurrentChild) {
      // only the current child: adding is offered while its list is empty
      _btnAddDevice.setEnabled(!empty);
      _buttonsContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
    } else {
      if (AppFlags.isNewUi()) {
        // adding is offered only once some child has a non-empty device list
        _btnAddDevice.setEnabled(false);
        _buttonsContainer.setVisibility(View.GONE);
        // E.g. kids with 0, 2 and 0 devices: the second kid enables the button and stops the loop,
        // while all-empty lists leave the controls disabled and hidden.
        for (KidData kid : GizmoApp.getInstance().getKids()) {
          if (kid.getDeviceList().isEmpty()) continue;
          _btnAddDevice.setEnabled(true);
          _buttonsContainer.setVisibility(View.VISIBLE);
          break;
        }
      } else {
        // Old UI listing all children: adding is always available outside edit mode.
        _btnAddDevice.setEnabled(true);
        _buttonsContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Switches the observed device source when the child differs from the current one; passing the
   * same child only refreshes hasAccess. Passing null clears currentChild and stops observing
   * without starting a new source.
   */
  public void setCurrentChild(KidData child) {
    // Sameness is decided by equals, so an equal but distinct KidData object counts as unchanged.
    final boolean childChanged = this.currentChild == null || !this.currentChild.equals(child);
    if (childChanged) this.currentChild = child;
    this.hasAccess = child != null && GizmoApp.getInstance().hasParentAccess(child.getKidProfile());
    if (childChanged && devicesLiveData != null) {
      // Observers must come off the old source first, or it would keep rebuilding the adapter
      // alongside the new one.
      devicesLiveData.removeObservers(this);
    }
    if (!childChanged || this.currentChild == null) return;
    // A single-child fragment observes only that child's wearer devices; otherwise all paired
    // devices are observed.
    if (!onlyCurrentChild || child == null)
      devicesLiveData = GizmoApp.getInstance().getPairedDevicesLiveData();
    else
      devicesLiveData = GizmoApp.getInstance().getWearerDevices(child.getKidProfile().getId());
    // Emissions arrive only while the fragment is at least started, which is after onViewCreated
    // has created the adapter.
    devicesLiveData.observe(this, devicesList -> {
      final ArrayList<DeviceAdapter.DeviceItem> items = new ArrayList<>();
      if (devicesList != null) {
        for (DeviceData device : devicesList) {
          // The row name is the device's first kid profile name, or empty when there is no profile
          // or when the kid app shows a single child. E.g. in the kid app with onlyCurrentChild
          // set, every row shows the device label alone.
          final Pair<String, DeviceData> pair = Pair.create((device.getFirstKidProfile() != null && !(AppFlags.isKidApp() && onlyCurrentChild) ? device.getFirstKidProfileName() : ""), device);
          items.add(new DeviceAdapter.DeviceItem(pair));
        }
      }
      adapter.setItems(items);
      // Every row is rebound, and updateUi then recomputes the controls from the new count.
      adapter.notifyDataSetChanged();
      updateUi();
    });
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // An existing view is returned unchanged, so the layout is inflated and bound only the first
    // time.
    final View view = getView();
    if (view == null) {
      // Missing arguments, or a missing flag, select the edit layout.
      showEditButton = getArguments() == null || getArguments().getBoolean("edit_button", true);
      final View contentView = inflater.inflate(showEditButton ? R.layout.fragment_manage_devices : R.layout.fragment_kid_devices, container, false);
      // Binding fills the @BindView fields, and the @Nullable ones stay null when the chosen
      // layout lacks them.
      ButterKnife.bind(this, contentView);
      return contentView;
    }
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Missing arguments default to listing all children.
    onlyCurrentChild = getArguments() != null && getArguments().getBoolean("only_current_child", false);
    if (mHeader != null) mHeader.setVisibility(onlyCurrentChild ? View.VISIBLE : View.GONE);

    _recyclerViewItems.setLayoutManager(new LinearLayoutManager(view.getContext()));

    // Battery status is hidden only for the edit layout under the new UI; the edit layout under
    // the old UI, and the non-edit layout in either UI, show it.
    final boolean showBatteryStatus = !showEditButton || !AppFlags.isNewUi();
    // The adapter survives view recreation; showSettings is true only when all children are
    // listed.
    if (adapter == null) adapter = new DeviceAdapter(getContext(), showEditButton ? R.layout.layout_devices_item : R.layout.layout_device_wearer_item, new ArrayList<>(), !onlyCurrentChild, showBatteryStatus);
    _recyclerViewItems.setAdapter(adapter);

    if (AppFlags.isNewUi()) {
      final DividerItemDecoration dec = new DividerItemDecoration(view.getContext(), null);
      _recyclerViewItems.addItemDecoration(dec);
    }

    _recyclerViewItems.setItemAnimator(new DefaultItemAnimator());
    _recyclerViewItems.setNestedScrollingEnabled(false);
    adapter.setListener(adapterListener);

    // The empty view and the add controls start hidden until the first updateUi sets them from
    // real data.
    _viewContainerEmpty.setVisibility(View.GONE);
    _btnAddDevice.setEnabled(false);
    _buttonsContainer.setVisibility(View.GONE);

  }

  /**
   * Picks the registration flow: for a single-child list, registration for the current kid.
   * Otherwise it uses registration for existing children under the new UI when kids exist, and the
   * plain flow in every other case.
   */
  @OnClick(R.id.addDevice) public void onAddDevice(View view) {
    if (onlyCurrentChild)
      RegisterKidDeviceActivity.startForWearer(getLifecycleActivity(), GizmoApp.getInstance().getCurrentKid());
    else if (!GizmoApp.getInstance().getKids().isEmpty())
      if (AppFlags.isNewUi())
        RegisterKidDeviceActivity.startForExistingChildren(getLifecycleActivity());
      else
        RegisterKidDeviceActivity.start(getLifecycleActivity());
    else
      RegisterKidDeviceActivity.start(getLifecycleActivity());
  }

  /**
   * The edit icon toggles edit mode through refreshDevices.
   */
  @OnClick(R.id.edit) @Optional public void onEdit(View view) {
    refreshDevices();
  }

  public void setCountListener(OnCountChangeListener countListener) {
    this.countListener = countListener;
  }

  /**
   * Flips edit mode, rebinds all rows so each animates its reveal to the new state, and then
   * refreshes the controls; two calls restore the starting mode.
   */
  public void refreshDevices() {
    adapter.editMode = !adapter.editMode; adapter.notifyDataSetChanged();
    updateUi();
  }

  /**
   * Handles the adapter's row callbacks; the find-device and details callbacks rely on the item's
   * DeviceData being set.
   */
  public final DeviceAdapter.OnDeviceActionListener adapterListener = new DeviceAdapter.OnDeviceActionListener() {
    @Override
    public void onFindDeviceClick(DeviceAdapter.DeviceItem item) {
      if (item == null) return;
      // Both the device id and its child id go to the find-device screen.
      getNavigator().showFindDevice(item.nameAndDevice.second.getDevice().getId(), item.nameAndDevice.second.getDevice().getChildId());
    }

    @Override
    public void onActuate(View view, DeviceAdapter.DeviceItem item, boolean addNewDevice) {
      // The new UI asks for confirmation and deletes only on the positive button; the old UI
      // deletes at once.
      if (AppFlags.isNewUi()) {
        final AlertDialogBuilder b = AlertDialogBuilder.create(getContext());
        b.setTitle(getString(R.string.device_management_delete_device_title));
        b.setMessage(getString(R.string.device_management_delete_device_description));
        b.setPositiveButton(R.string.device_management_delete_device_button);
        b.setOnPositiveClick(() -> deleteDevice(view, item, addNewDevice));
        b.setNegativeButton(R.string.btn_cancel);
        b.show();
      }
      else deleteDevice(view, item, addNewDevice);
    }

    private void deleteDevice(View view, DeviceAdapter.DeviceItem item, boolean addNewDevice) {
      // Only the delete actuator acts; taps on any other actuator view are ignored.
      if (view.getId() != R.id.menu_delete) return;
      final Pair<String, DeviceData> nameDevice = item.nameAndDevice;
      final DeviceData device = nameDevice.second;
      final String name = nameDevice.first;
      final String serialNumber = device == null? null : device.getDevice().getId();
      // A null device or id stops here, before any request is made.
      if (serialNumber == null) return;
      // The device comes off its kid as the built device list removes it (the kid's profile stays).
      new KidDissociationHandler(KidDissociationHandler.DissociateOption.DISSOCIATE_KEEP_PROFILE, getLifecycleActivity(), GizmoApp.getInstance().getKidByDeviceId(serialNumber), new ErrorDialogHandler<Void>(getLifecycleActivity()) {
        @Override
        public void onSuccess(Void data) {
          // refreshDevices toggles edit mode, so a deletion made in edit mode also leaves edit
          // mode.
          refreshDevices();

          if (AppFlags.isNewUi()) {
            final SnackbarBuilder snackbar = SnackbarBuilder.make(getContext(), SnackbarBuilder.Type.Warning);
            // name is the row's kid profile name, which may be empty.
            snackbar.setFormattedMessage(R.string.device_remove_success, name, "GizmoWatch");
            snackbar.setDuration(5000L);
            snackbar.show();
          }
        }
        // Failures show a fixed error snackbar in both UIs, while the success message appears only
        // in the new UI.
        @Override public void onError(ApiResult2<?> error) {
          final SnackbarBuilder b = SnackbarBuilder.make(getContext(), SnackbarBuilder.Type.Error);
          b.setMessage(R.string.device_remove_fail);
          b.show();
        }
      }).dissociate();
    }

    @Override
    public void onDeviceClick(DeviceAdapter.DeviceItem item) {
      // The details screen is opened by device id alone.
      getNavigator().showDeviceDetails(item.nameAndDevice.second.getDevice().getId());
    }
  };
}
