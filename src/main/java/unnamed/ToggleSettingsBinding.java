/*
 * Holds direct references to the views of a settings screen: a header action bar, two
 * relative-layout rows, seven toggle buttons and a footer text. It implements AndroidX
 * ViewBinding. The constructor only stores the views it receives, all marked non-null. getRoot
 * returns the outer LinearLayout, which is the view to attach or set as content.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.HeaderActionBar;

public final class ToggleSettingsBinding implements ViewBinding {
   @NonNull
   public final HeaderActionBar actionBar;
   @NonNull
   public final RelativeLayout contentRow;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final RelativeLayout secondaryRow;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final ToggleButton toggle1;
   @NonNull
   public final ToggleButton toggle2;
   @NonNull
   public final ToggleButton toggle3;
   @NonNull
   public final ToggleButton toggle4;
   @NonNull
   public final ToggleButton toggle5;
   @NonNull
   public final ToggleButton toggle6;
   @NonNull
   public final ToggleButton toggle7;

   /**
    * The parameter order differs from the field order: the root comes first and the footer text
    * last. Callers must pass the views in exactly this sequence, because the seven toggles share
    * one type and a swap would not be caught when compiling.
    */
   public ToggleSettingsBinding(@NonNull LinearLayout rootLayout, @NonNull HeaderActionBar actionBar, @NonNull RelativeLayout contentRow, @NonNull RelativeLayout secondaryRow, @NonNull ToggleButton toggle1, @NonNull ToggleButton toggle2, @NonNull ToggleButton toggle3, @NonNull ToggleButton toggle4, @NonNull ToggleButton toggle5, @NonNull ToggleButton toggle6, @NonNull ToggleButton toggle7, @NonNull TextView footerText) {
      this.rootLayout = rootLayout;
      this.actionBar = actionBar;
      this.contentRow = contentRow;
      this.secondaryRow = secondaryRow;
      this.toggle1 = toggle1;
      this.toggle2 = toggle2;
      this.toggle3 = toggle3;
      this.toggle4 = toggle4;
      this.toggle5 = toggle5;
      this.toggle6 = toggle6;
      this.toggle7 = toggle7;
      this.footerText = footerText;
   }

   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }
}
