/*
 * Declares the device list, empty-text and info-text views that the binding fills, and makes
 * subclasses implement onEditPermissions, which the binding calls when the edit view is clicked.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.gizmopal.R;

public abstract class ContactKidDevicesFragment extends Fragment {
  @BindView(R.id.devicesLayer)
  public RecyclerView _devicesLayer;

  @BindView(R.id.devicesEmpty)
  public TextView _devicesEmpty;

  @BindView(R.id.devicesInfo)
  public TextView _devicesInfo;

  @OnClick(R.id.edit)
  public abstract void onEditPermissions();
}
