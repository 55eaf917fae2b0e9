/*
 * View binding for a radio-button list item. It holds the root ConstraintLayout and its radio
 * button, title, icon, subtitle and container views, all declared non-null, and getRoot returns
 * the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;

public final class RadioItemBinding3 implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final EnhancedRadioButton radioButton;

  @NonNull public final TextView titleText;

  @NonNull public final EnhancedImageView icon;

  @NonNull public final TextView subtitleText;
  @NonNull public final RelativeLayout container;

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  /**
   * The constructor only stores the views it is handed and neither finds nor inflates them, so the
   * caller must supply every view.
   */
  public RadioItemBinding3(
      @NonNull ConstraintLayout rootLayout,
      @NonNull EnhancedRadioButton radioButton,
      @NonNull TextView titleText,
      @NonNull EnhancedImageView icon,
      @NonNull TextView subtitleText,
      @NonNull RelativeLayout container) {
    super();
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.container = container;
  }
}
