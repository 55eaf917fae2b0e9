/*
 * Holds direct references to the views of one settings screen so callers can reach them without
 * lookups. The constructor takes every view positionally and stores it in the matching final
 * field, and getRoot hands back the root layout. The binding finds, inflates and configures
 * nothing itself; it only keeps what it is given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.widget.CircularProgressBar;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioGroup;

public final class SettingsPanelBinding implements ViewBinding {
   /**
    * getRoot returns this field, so the layout passed as the first constructor argument is the
    * view the binding reports as its root.
    */
   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final ImageView logoImage;
   /**
    * Six EnhancedButton fields are held in total, and the binding attaches no click handling to
    * any of them.
    */
   @NonNull
   public final EnhancedButton primaryButton;
   @NonNull
   public final EnhancedButton secondaryButton;
   @NonNull
   public final LinearLayout buttonBar;
   @NonNull
   public final EnhancedButton tertiaryButton;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   /**
    * A custom status widget stored as passed; no state is set on it here.
    */
   @NonNull
   public final DeviceStatusView statusView;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final EnhancedButton actionButton;
   @NonNull
   public final RelativeLayout contentLayout;
   /**
    * Like every other field, the header bar is stored without any setup.
    */
   @NonNull
   public final HeaderActionBar headerBar;
   @NonNull
   public final RelativeLayout optionOneLayout;
   @NonNull
   public final RelativeLayout optionTwoLayout;
   @NonNull
   public final ImageView infoIcon;
   /**
    * Fourteen RelativeLayout rows follow; because they share one type, only the order of the
    * matching constructor arguments decides which view each field refers to.
    */
   @NonNull
   public final RelativeLayout settingsRowOne;
   @NonNull
   public final RelativeLayout settingsRowTwo;
   @NonNull
   public final RelativeLayout settingsRowThree;
   @NonNull
   public final RelativeLayout settingsRowFour;
   @NonNull
   public final RelativeLayout settingsRowFive;
   @NonNull
   public final RelativeLayout settingsRowSix;
   @NonNull
   public final RelativeLayout settingsRowSeven;
   @NonNull
   public final RelativeLayout settingsRowEight;
   @NonNull
   public final RelativeLayout settingsRowNine;
   @NonNull
   public final RelativeLayout settingsRowTen;
   @NonNull
   public final RelativeLayout settingsRowEleven;
   @NonNull
   public final RelativeLayout settingsRowTwelve;
   @NonNull
   public final RelativeLayout settingsRowThirteen;
   @NonNull
   public final RelativeLayout settingsRowFourteen;
   @NonNull
   public final LinearLayout summaryContainer;
   @NonNull
   public final LinearLayout detailContainer;
   /**
    * Label and value TextViews are likewise told apart only by their position in the constructor.
    */
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final TextView labelTwo;
   @NonNull
   public final TextView labelThree;
   @NonNull
   public final TextView labelFour;
   @NonNull
   public final TextView labelFive;
   @NonNull
   public final TextView labelSix;
   /**
    * A separate ToggleButton from toggleOne through toggleSeven, making eight toggle fields in
    * all.
    */
   @NonNull
   public final ToggleButton autoSyncToggle;
   @NonNull
   public final TextView valueOne;
   @NonNull
   public final TextView valueTwo;
   @NonNull
   public final EnhancedRadioButton optionRadio;
   /**
    * The radio button and radio group are stored independently; nothing here links one to the
    * other.
    */
   @NonNull
   public final EnhancedRadioGroup radioGroup;
   @NonNull
   public final RelativeLayout sliderLayout;
   @NonNull
   public final ImageView sliderIcon;
   /**
    * The seek bar, its label and the circular progress bar are separate fields; nothing in the
    * binding keeps their values in step.
    */
   @NonNull
   public final AppCompatSeekBar progressSlider;
   @NonNull
   public final TextView progressLabel;
   @NonNull
   public final CircularProgressBar progressRing;
   /**
    * footerLayoutOne sits between toggleSix and toggleSeven, and the constructor follows this
    * exact order, so adding or moving a view means editing the field list, the parameter list and
    * the assignments together.
    */
   @NonNull
   public final ToggleButton toggleOne;
   @NonNull
   public final ToggleButton toggleTwo;
   @NonNull
   public final ToggleButton toggleThree;
   @NonNull
   public final ToggleButton toggleFour;
   @NonNull
   public final ToggleButton toggleFive;
   @NonNull
   public final ToggleButton toggleSix;
   /**
    * Three footer RelativeLayouts are kept: this one, footerLayoutTwo and footerLayout, which is
    * the last constructor argument.
    */
   @NonNull
   public final RelativeLayout footerLayoutOne;
   @NonNull
   public final ToggleButton toggleSeven;
   @NonNull
   public final RelativeLayout footerLayoutTwo;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final EnhancedButton footerButtonOne;
   @NonNull
   public final TextView footerLabelOne;
   @NonNull
   public final TextView footerLabelTwo;
   @NonNull
   public final TextView footerLabelThree;
   @NonNull
   public final TextView footerLabelFour;
   @NonNull
   public final EnhancedButton footerButtonTwo;
   @NonNull
   public final TextView footerValueOne;
   @NonNull
   public final TextView footerValueTwo;
   @NonNull
   public final TextView footerValueThree;
   @NonNull
   public final TextView footerValueFour;
   @NonNull
   public final TextView footerValueFive;
   @NonNull
   public final RelativeLayout footerLayout;

   public SettingsPanelBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backIcon, @NonNull ImageView logoImage,
         @NonNull EnhancedButton primaryButton, @NonNull EnhancedButton secondaryButton, @NonNull LinearLayout buttonBar,
         @NonNull EnhancedButton tertiaryButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
         @NonNull DeviceStatusView statusView, @NonNull TextView statusText, @NonNull EnhancedButton actionButton,
         @NonNull RelativeLayout contentLayout, @NonNull HeaderActionBar headerBar, @NonNull RelativeLayout optionOneLayout,
         @NonNull RelativeLayout optionTwoLayout, @NonNull ImageView infoIcon, @NonNull RelativeLayout settingsRowOne,
         @NonNull RelativeLayout settingsRowTwo, @NonNull RelativeLayout settingsRowThree, @NonNull RelativeLayout settingsRowFour,
         @NonNull RelativeLayout settingsRowFive, @NonNull RelativeLayout settingsRowSix, @NonNull RelativeLayout settingsRowSeven,
         @NonNull RelativeLayout settingsRowEight, @NonNull RelativeLayout settingsRowNine, @NonNull RelativeLayout settingsRowTen,
         @NonNull RelativeLayout settingsRowEleven, @NonNull RelativeLayout settingsRowTwelve,
         @NonNull RelativeLayout settingsRowThirteen, @NonNull RelativeLayout settingsRowFourteen,
         @NonNull LinearLayout summaryContainer, @NonNull LinearLayout detailContainer, @NonNull TextView labelOne,
         @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
         @NonNull TextView labelSix, @NonNull ToggleButton autoSyncToggle, @NonNull TextView valueOne, @NonNull TextView valueTwo,
         @NonNull EnhancedRadioButton optionRadio, @NonNull EnhancedRadioGroup radioGroup, @NonNull RelativeLayout sliderLayout,
         @NonNull ImageView sliderIcon, @NonNull AppCompatSeekBar progressSlider, @NonNull TextView progressLabel,
         @NonNull CircularProgressBar progressRing, @NonNull ToggleButton toggleOne, @NonNull ToggleButton toggleTwo,
         @NonNull ToggleButton toggleThree, @NonNull ToggleButton toggleFour, @NonNull ToggleButton toggleFive,
         @NonNull ToggleButton toggleSix, @NonNull RelativeLayout footerLayoutOne, @NonNull ToggleButton toggleSeven,
         @NonNull RelativeLayout footerLayoutTwo, @NonNull TextView footerText, @NonNull EnhancedButton footerButtonOne,
         @NonNull TextView footerLabelOne, @NonNull TextView footerLabelTwo, @NonNull TextView footerLabelThree,
         @NonNull TextView footerLabelFour, @NonNull EnhancedButton footerButtonTwo, @NonNull TextView footerValueOne,
         @NonNull TextView footerValueTwo, @NonNull TextView footerValueThree, @NonNull TextView footerValueFour,
         @NonNull TextView footerValueFive, @NonNull RelativeLayout footerLayout) {
      // Each of the 71 parameters is assigned to the field of the same name, in declaration order,
      // with no other logic.
      this.rootLayout = rootLayout;
      this.backIcon = backIcon;
      this.logoImage = logoImage;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.buttonBar = buttonBar;
      this.tertiaryButton = tertiaryButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusView = statusView;
      this.statusText = statusText;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.headerBar = headerBar;
      this.optionOneLayout = optionOneLayout;
      this.optionTwoLayout = optionTwoLayout;
      this.infoIcon = infoIcon;
      this.settingsRowOne = settingsRowOne;
      this.settingsRowTwo = settingsRowTwo;
      this.settingsRowThree = settingsRowThree;
      this.settingsRowFour = settingsRowFour;
      this.settingsRowFive = settingsRowFive;
      this.settingsRowSix = settingsRowSix;
      this.settingsRowSeven = settingsRowSeven;
      this.settingsRowEight = settingsRowEight;
      this.settingsRowNine = settingsRowNine;
      this.settingsRowTen = settingsRowTen;
      this.settingsRowEleven = settingsRowEleven;
      this.settingsRowTwelve = settingsRowTwelve;
      this.settingsRowThirteen = settingsRowThirteen;
      this.settingsRowFourteen = settingsRowFourteen;
      this.summaryContainer = summaryContainer;
      this.detailContainer = detailContainer;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
      this.autoSyncToggle = autoSyncToggle;
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.optionRadio = optionRadio;
      this.radioGroup = radioGroup;
      this.sliderLayout = sliderLayout;
      this.sliderIcon = sliderIcon;
      this.progressSlider = progressSlider;
      this.progressLabel = progressLabel;
      this.progressRing = progressRing;
      this.toggleOne = toggleOne;
      this.toggleTwo = toggleTwo;
      this.toggleThree = toggleThree;
      this.toggleFour = toggleFour;
      this.toggleFive = toggleFive;
      this.toggleSix = toggleSix;
      this.footerLayoutOne = footerLayoutOne;
      this.toggleSeven = toggleSeven;
      this.footerLayoutTwo = footerLayoutTwo;
      this.footerText = footerText;
      this.footerButtonOne = footerButtonOne;
      this.footerLabelOne = footerLabelOne;
      this.footerLabelTwo = footerLabelTwo;
      this.footerLabelThree = footerLabelThree;
      this.footerLabelFour = footerLabelFour;
      this.footerButtonTwo = footerButtonTwo;
      this.footerValueOne = footerValueOne;
      this.footerValueTwo = footerValueTwo;
      this.footerValueThree = footerValueThree;
      this.footerValueFour = footerValueFour;
      this.footerValueFive = footerValueFive;
      this.footerLayout = footerLayout;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Always returns rootLayout, whatever other views were passed in.
      return this.rootLayout;
   }
}
