/*
 * Abstract base holder for the settings adapter's rows, extending BaseListAdapter.BaseViewHolder.
 * It declares only the title text view, and the image and check-box holders add their own views on
 * top of it.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseListAdapter;
import com.cybemex.gizmopal.R;

public abstract class SettingAdapter$ViewHolder extends BaseListAdapter.BaseViewHolder {

  @BindView(R.id.genericTitle)
  public TextView title;

  protected SettingAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
