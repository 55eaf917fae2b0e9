package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseAdapter;

/**
 * Abstract base for setting rows; each subclass adds one bound view beside title.
 */
public abstract class SettingAdapter$ViewHolder extends BaseAdapter.BaseViewHolder {

  @BindView
  public TextView title;

  protected SettingAdapter$ViewHolder() {
    super(null);
  }
}
