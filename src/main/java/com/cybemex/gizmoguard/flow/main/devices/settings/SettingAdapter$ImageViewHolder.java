package com.cybemex.gizmoguard.flow.main.devices.settings;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder that adds a circular image to the inherited title.
 */
public class SettingAdapter$ImageViewHolder extends SettingAdapter$ViewHolder {

  @BindView
  public CircleImageView image;
}
