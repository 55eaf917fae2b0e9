/*
 * Shows devices in a RecyclerView, one row per DeviceItem, with an avatar, display name, phone
 * number, caregiver role text and a status label styled by the item's change status. setItems
 * copies entries into the adapter's own list and redraws every row. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder passes the position to ViewHolder.bind, which reads the
 * adapter's items directly because the holder is an inner class.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppFlags;
import unnamed.AvatarLoader;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;
import unnamed.TextStyler;

public class AssignDevicesAdapter extends RecyclerView.Adapter<AssignDevicesAdapter.ViewHolder> {
  /**
   * Passing null empties the list. Otherwise the entries are copied in, so later changes to the
   * caller's list do not reach the adapter until setItems is called again.
   */
  public void setItems(@Nullable DeviceList items) {
    this.items.clear();
    if (items != null)
      this.items.addAll(items);
    notifyDataSetChanged();
  }

  public static class DeviceList extends ArrayList<DeviceItem> {
  }

  public static class DeviceItem {
    public final Uri photoUri;
    public final String displayName;
    public final PhoneNumber phoneNumber;
    public final String careGiverName;
    public final ContactChanges.ChangeStatus status;

    public DeviceItem(
        String contactName,
        Uri contactPhoto,
        String deviceName,
        PhoneNumber phoneNumber,
        ContactChanges.ChangeStatus status,
        PermissionLevel role
    ) {
      this.photoUri = contactPhoto;
      // Simple UI shows only the contact's name. Otherwise the device name is appended, so contact
      // "Mom" with device "Watch" gives "Mom's Watch", formatted in the default locale.
      if (AppFlags.isSimpleUi())
        this.displayName = contactName;
      else
        this.displayName = String.format(Locale.getDefault(), "%s's %s", contactName, deviceName);
      this.phoneNumber = phoneNumber;
      // role is dereferenced here, so a DeviceItem cannot be built with a null role.
      this.careGiverName = role.getDisplayName(false);
      this.status = status;
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView displayName;
    public final TextView phoneNumber;
    public final TextView careGiverName;
    public final ImageView photo;
    @BindView(R.id.status)
    public TextView _status;

    public ViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills only the @BindView field _status. The other four views are looked up
      // below and are null if the row layout lacks them.
      ButterKnife.bind(this, itemView);

      this.photo = itemView.findViewById(R.id.roundedPhoto);
      this.displayName = itemView.findViewById(R.id.displayName);
      this.phoneNumber = itemView.findViewById(R.id.phoneNumber);
      this.careGiverName = itemView.findViewById(R.id.careGiverDisplayName);
    }

    @SuppressLint("SetTextI18n")
    public void bind(int position) {
      final DeviceItem item = items.get(position);
      itemView.setTag(item);

      // photo, phoneNumber and careGiverName are null-checked because their lookups can miss;
      // displayName is used without a check, so the layout must contain it.
      if (this.photo != null)
        this.photo.setImageDrawable(AvatarLoader.createAvatarDrawable(item.photoUri, item.displayName));
      this.displayName.setText(item.displayName);
      if (this.phoneNumber != null)
        this.phoneNumber.setText(item.phoneNumber == null ? null : item.phoneNumber.formatLastTen());
      if (this.careGiverName != null)
        this.careGiverName.setText(item.careGiverName);
      // Added, Updated and Removed each get their own style, and every other status falls to the
      // error style; a null status throws from the switch.
      switch (item.status) {
        case Added:
          TextStyler.of(_status).setStyle(R.style.ContactsChangesReport_added);
          break;
        case Updated:
          TextStyler.of(_status).setStyle(R.style.ContactsChangesReport_updated);
          break;
        case Removed:
          TextStyler.of(_status).setStyle(R.style.ContactsChangesReport_removed);
          break;
        default:
          TextStyler.of(_status).setStyle(R.style.ContactsChangesReport_error);
          break;
      }
    }
  }

  public final DeviceList items = new DeviceList();

  @NonNull
  @Override
  public AssignDevicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View itemView = inflater.inflate(R.layout.layout_assign_device_item, parent, false);
    return new AssignDevicesAdapter.ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull AssignDevicesAdapter.ViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
