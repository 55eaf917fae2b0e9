/*
 * Shows one row per device in a RecyclerView, inflating the layout chosen by the caller and taking
 * its item list and edit mode from BaseListAdapter. Each bind formats the row label and sets the
 * battery display. It also wires row, find-device and actuator taps to an OnDeviceActionListener,
 * which receives the DeviceItem at the holder's current position. Rows whose DeviceData is null
 * are not updated.
 */
package com.cybemex.gizmoguard.flow.main.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.DeviceModel;

public class DeviceAdapter extends BaseListAdapter<DeviceAdapter.ViewHolder, DeviceAdapter.DeviceItem> {

  public OnDeviceActionListener listener;
  public final boolean showDeviceSettings;
  public final boolean batteryStatusVisible;
  /**
   * Inflated for every row; its root must be an ActuableItemLayout because getActuableItemLayout
   * casts itemView to that type.
   */
  @LayoutRes public int layoutId;

  public DeviceAdapter(Context context, @LayoutRes int layout, final ArrayList<DeviceItem> devices, boolean showSettings, boolean showBatteryStatus) {
    super(devices);
    this.showDeviceSettings = showSettings;
    this.batteryStatusVisible = showBatteryStatus;
    this.layoutId = layout;
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
    // An item whose DeviceData is null gets no label and no listeners, so a recycled holder keeps
    // what it showed before.
    final DeviceData device = items.get(position).nameAndDevice.second; if (device == null) return;
    final Context context = holder.itemView.getContext();
    final String label = context.getString(device.getDevice().getDeviceLabelResource());
    final String deviceName = items.get(position).nameAndDevice.first;
    // E.g. a name of Ana with the label Watch formats R.string.gizmo_gadget with both values; a
    // null or empty name shows the label alone.
    final String nameLabel = (deviceName == null || deviceName.isEmpty()) ? label : context.getString(R.string.gizmo_gadget, deviceName, label);
    holder.deviceStatusView.setVisibleBatteryStatus(batteryStatusVisible);
    // The built status view reads the device's battery status itself and has no settings button.
    holder.deviceStatusView.observeDevice(device, null);
    holder.deviceStatusView.binding.deviceLabel.setText(nameLabel);
    // Listeners read the position at click time because the bind-time position goes stale when
    // items move. A negative value means the holder is no longer bound to a position, and the
    // click is dropped, as it is while no listener is set.
    holder.setItemClickListener(v -> {
      int pos = holder.getBindingAdapterPosition();
      if (listener == null || pos < 0) return;
      listener.onDeviceClick(items.get(pos));
    });
    // The find-device row is hidden for the VC100 model and shown for every other model.
    holder.deviceStatusView.binding.findDeviceLayout.setVisibility(device.getDeviceSpec() != DeviceModel.VC100 ? View.VISIBLE : View.GONE);
    holder.deviceStatusView.setOnFindDeviceClickListener(v -> {
      if (listener == null || holder.getBindingAdapterPosition() < 0) return;
      listener.onFindDeviceClick(items.get(holder.getBindingAdapterPosition()));
    });
    // Reveal state follows the adapter-wide edit mode, so a change of editMode shows only on rows
    // bound after the change.
    holder.getActuableItemLayout().animateReveal(editMode);
    holder.getActuableItemLayout().setOnActuatorListener((view) -> {
      if (listener == null || holder.getBindingAdapterPosition() < 0) return;
      // This adapter always passes false for addNewDevice.
      listener.onActuate(view, items.get(holder.getBindingAdapterPosition()), false);
    });
  }

  @Override @NonNull
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new ViewHolder(view);
  }

  public void setListener(OnDeviceActionListener listener) {
    this.listener = listener;
  }

  public interface OnDeviceActionListener {
    void onFindDeviceClick(DeviceItem item);
    void onActuate(View view, DeviceItem item, boolean addNewDevice);
    void onDeviceClick(DeviceItem item);
  }

  public static class DeviceItem {
    public final Pair<String, DeviceData> nameAndDevice;
    public DeviceItem(Pair<String, DeviceData> nameAndDevice) { this.nameAndDevice = nameAndDevice; }
  }

  /**
   * Fields are filled by ButterKnife.bind from the view inflated in onCreateViewHolder.
   */
  public static class ViewHolder extends BaseListAdapter.ItemViewHolder {
    @BindView(R.id.deviceStatusView) public DeviceStatusView deviceStatusView;
    @Nullable public View deviceSettingsBtn;

    public ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    public ActuableItemLayout getActuableItemLayout() {
      return (ActuableItemLayout) itemView;
    }

    /**
     * The same listener goes on the settings button, when the row has one, and on the status view,
     * so tapping either reports onDeviceClick.
     */
    public void setItemClickListener(@Nullable View.OnClickListener listener) {
      if (deviceSettingsBtn != null) deviceSettingsBtn.setOnClickListener(listener);
      deviceStatusView.setOnClickListener(listener);
    }
  }

}
