/*
 * Row holder for settings entries that show a circular image alongside the title inherited from
 * the base holder, with image filled from the view whose id is image.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.cybemex.gizmopal.R;

public class SettingAdapter$ImageViewHolder extends SettingAdapter$ViewHolder {

  @BindView(R.id.image)
  public CircleImageView image;

  public SettingAdapter$ImageViewHolder(View itemView) {
    super(itemView);
  }
}
