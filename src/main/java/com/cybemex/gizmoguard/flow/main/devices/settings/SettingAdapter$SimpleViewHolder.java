/*
 * Row holder for settings entries with a check box beside the inherited title, with checkBox
 * filled from the view whose id is checkbox.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import com.cybemex.gizmopal.R;

public class SettingAdapter$SimpleViewHolder extends SettingAdapter$ViewHolder {

  @BindView(R.id.checkbox)
  public CheckBox checkBox;

  public SettingAdapter$SimpleViewHolder(View itemView) {
    super(itemView);
  }
}
