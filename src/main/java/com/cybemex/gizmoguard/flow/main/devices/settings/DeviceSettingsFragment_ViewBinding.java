/*
 * Looks up the device settings screen's views in an inflated layout and stores them in the
 * fragment's fields. It also attaches click listeners on up to eleven of those views, and each
 * listener's doClick calls a no-argument method on the fragment. All binding happens in the
 * constructor on the UI thread. unbind reverses it in two passes: first it nulls every fragment
 * field, then it removes the listeners from the views this class kept. The View fields declared
 * here exist only so unbind can reach the clickable views again, and two of them have no fragment
 * field at all. unbind may run only once.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.BatteryProgress;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmoguard.widget.DotLoadingView;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioGroup;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object after binding and calls
 * unbind when the fragment must let go of its views.
 */
public class DeviceSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind nulls it, and unbind treats a null
   * here as a sign that it is being called a second time.
   */
  public DeviceSettingsFragment target;

  /**
   * Untyped reference to the watch-face row, kept only so unbind can clear its listener. The other
   * View fields below follow the same pattern for their own clickable views.
   */
  public View watchFaceView;

  public View funSoundView;

  public View removeQuietTimeView;

  public View addQuietTimeView;

  public View themeView;

  public View turnOffView;

  /**
   * Stays null when the layout has no preventTurnOff view, and unbind checks for that case before
   * touching it.
   */
  public View preventTurnOffView;

  public View gizmoVoiceView;

  public View deleteGizmoView;

  /**
   * No fragment field receives the ringtone-edit view, so this field and forceSyncView are the
   * only references to their views that the binding holds.
   */
  public View ringtoneEditView;

  public View forceSyncView;

  @UiThread
  public DeviceSettingsFragment_ViewBinding(final DeviceSettingsFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a fragment field and a listener, or a
    // listener only.
    View view;
    // Plain lookups like this one fetch the view from source, typed to the given class, and assign
    // it straight to the fragment field. The string describes the field being filled.
    target.mainLayout = ViewFinder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.progressBarWaiting = ViewFinder.findRequiredViewAsType(source, R.id.progressBarWaiting, "field 'progressBarWaiting'", ProgressBar.class);
    target.tvRingtoneSelected = ViewFinder.findRequiredViewAsType(source, R.id.tvRingtoneSelected, "field 'tvRingtoneSelected'", TextView.class);
    target.swTouchSound = ViewFinder.findRequiredViewAsType(source, R.id.swTouchSound, "field 'swTouchSound'", ToggleButton.class);
    target.swAutoAnswerCall = ViewFinder.findRequiredViewAsType(source, R.id.swAutoAnswerCall, "field 'swAutoAnswerCall'", ToggleButton.class);
    target.tvFunSoundsSelected = ViewFinder.findRequiredViewAsType(source, R.id.tvFunSoundsSelected, "field 'tvFunSoundsSelected'", TextView.class);
    target.tvThemeSelected = ViewFinder.findRequiredViewAsType(source, R.id.tvThemeSelected, "field 'tvThemeSelected'", TextView.class);
    target.tvWatchFaceSelected = ViewFinder.findRequiredViewAsType(source, R.id.tvWatchFaceSelected, "field 'tvWatchFaceSelected'", TextView.class);
    // Clickable views take three steps: an untyped lookup, a cast for the typed fragment field,
    // and storage of the untyped view for unbind. The description names both the field and the
    // handler method.
    view = ViewFinder.findRequiredView(source, R.id.watchface_layout, "field 'llWatchFace' and method 'onWatchFaceClick'");
    target.llWatchFace = ViewFinder.castView(view, R.id.watchface_layout, "field 'llWatchFace'", ViewGroup.class);
    watchFaceView = view;
    // The listener captures target, so from here on the view holds a path to the fragment until
    // unbind sets the listener to null.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchFaceClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.llFunSound, "field 'llFunSound' and method 'onFunSoundClick'");
    target.llFunSound = ViewFinder.castView(view, R.id.llFunSound, "field 'llFunSound'", ViewGroup.class);
    funSoundView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunSoundClick();
      }
    });
    target.resolution_panel = ViewFinder.findRequiredViewAsType(source, R.id.resolution_panel, "field 'resolution_panel'", ViewGroup.class);
    target.resolutionChoices = ViewFinder.findRequiredViewAsType(source, R.id.resolutionChoices, "field 'resolutionChoices'", EnhancedRadioGroup.class);
    target.resolutionLow = ViewFinder.findRequiredViewAsType(source, R.id.resolution_320x360, "field 'resolutionLow'", EnhancedRadioButton.class);
    target.resolutionHigh = ViewFinder.findRequiredViewAsType(source, R.id.resolution_640x720, "field 'resolutionHigh'", EnhancedRadioButton.class);
    target._cardSchool = ViewFinder.findRequiredViewAsType(source, R.id.cardSchoolMode, "field '_cardSchool'", ViewGroup.class);
    target.swQuietTimeMode = ViewFinder.findRequiredViewAsType(source, R.id.swQuietTimeMode, "field 'swQuietTimeMode'", ToggleButton.class);
    // The field names don't match the ids here: _quiet_school_label1 gets infoMessage, and
    // _quiet_school_label2 gets schoolTime.
    target._quiet_school_label1 = ViewFinder.findRequiredViewAsType(source, R.id.infoMessage, "field '_quiet_school_label1'", TextView.class);
    target._quiet_school_label2 = ViewFinder.findRequiredViewAsType(source, R.id.schoolTime, "field '_quiet_school_label2'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ivQuietTimeRemove, "field 'ivQuietTimeDelete' and method 'removeQuietTime'");
    target.ivQuietTimeDelete = ViewFinder.castView(view, R.id.ivQuietTimeRemove, "field 'ivQuietTimeDelete'", ImageView.class);
    removeQuietTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.removeQuietTime();
      }
    });
    target.rvQuietTimeList = ViewFinder.findRequiredViewAsType(source, R.id.rvQuietTimeList, "field 'rvQuietTimeList'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.btQuietTimeAdd, "field 'btQuietTimeAdd' and method 'addQuietTime'");
    target.btQuietTimeAdd = ViewFinder.castView(view, R.id.btQuietTimeAdd, "field 'btQuietTimeAdd'", EnhancedButton.class);
    addQuietTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.addQuietTime();
      }
    });
    target.llForceSync = ViewFinder.findRequiredViewAsType(source, R.id.forceSyncLayer, "field 'llForceSync'", ViewGroup.class);
    view = ViewFinder.findRequiredView(source, R.id.llTheme, "field 'llTheme' and method 'onThemeClick'");
    target.llTheme = ViewFinder.castView(view, R.id.llTheme, "field 'llTheme'", ViewGroup.class);
    themeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeClick();
      }
    });
    target.llTouchSound = ViewFinder.findRequiredViewAsType(source, R.id.llTouchSound, "field 'llTouchSound'", ViewGroup.class);
    // Two volume controls are bound, and both are required whichever one the fragment ends up
    // showing. One is a seek bar with its value text and mute icon under layerGeneric. The other
    // is a low/high radio group under volumeChoices.
    target._cardVolume = ViewFinder.findRequiredViewAsType(source, R.id.llVolume, "field '_cardVolume'", ViewGroup.class);
    target._layerVolumeGeneric = ViewFinder.findRequiredViewAsType(source, R.id.layerGeneric, "field '_layerVolumeGeneric'", ViewGroup.class);
    target.sbRingtoneVolume = ViewFinder.findRequiredViewAsType(source, R.id.sbRingtoneVolume, "field 'sbRingtoneVolume'", SeekBar.class);
    target._volumeValue = ViewFinder.findRequiredViewAsType(source, R.id.tvRingtoneVolumeText, "field '_volumeValue'", TextView.class);
    target._volumeMuteIco = ViewFinder.findRequiredViewAsType(source, R.id.volume_silent_iv, "field '_volumeMuteIco'", ImageView.class);
    target._layerVolumeVC100 = ViewFinder.findRequiredViewAsType(source, R.id.volumeChoices, "field '_layerVolumeVC100'", EnhancedRadioGroup.class);
    target.volumeLow = ViewFinder.findRequiredViewAsType(source, R.id.volumeLow, "field 'volumeLow'", EnhancedRadioButton.class);
    target.volumeHigh = ViewFinder.findRequiredViewAsType(source, R.id.volumeHigh, "field 'volumeHigh'", EnhancedRadioButton.class);
    target.deviceView = ViewFinder.findRequiredViewAsType(source, R.id.deviceStatusView, "field 'deviceView'", DeviceStatusView.class);
    target.llAutoAnswer = ViewFinder.findRequiredViewAsType(source, R.id.llAutoAnswer, "field 'llAutoAnswer'", ViewGroup.class);
    target.llRingtone = ViewFinder.findRequiredViewAsType(source, R.id.llRingtone, "field 'llRingtone'", ViewGroup.class);
    // cartAbout is filled from the view with id llAbout.
    target.cartAbout = ViewFinder.findRequiredViewAsType(source, R.id.llAbout, "field 'cartAbout'", ViewGroup.class);
    target.tvAboutSoftwareVersion = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutSoftwareVersion, "field 'tvAboutSoftwareVersion'", TextView.class);
    target.tvAboutModelNumber = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutModelNumber, "field 'tvAboutModelNumber'", TextView.class);
    target.tvAboutPhoneNumber = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutPhoneNumber, "field 'tvAboutPhoneNumber'", TextView.class);
    // Unlike the lookups around them, the IMEI and ICCID value views use the optional variant.
    target._deviceIMEI = ViewFinder.findOptionalViewAsType(source, R.id.deviceIMEI_value, "field '_deviceIMEI'", TextView.class);
    target._deviceICCID = ViewFinder.findOptionalViewAsType(source, R.id.deviceICCID_value, "field '_deviceICCID'", TextView.class);
    target.btAboutCheckSoftwareUpdate = ViewFinder.findRequiredViewAsType(source, R.id.btAboutCheckSoftwareUpdate, "field 'btAboutCheckSoftwareUpdate'", Button.class);
    target.mTurnOffLayout = ViewFinder.findRequiredViewAsType(source, R.id.llTurnOff, "field 'mTurnOffLayout'", ViewGroup.class);
    target._turnOff_title = ViewFinder.findRequiredViewAsType(source, R.id.tvTurnOffTitle, "field '_turnOff_title'", TextView.class);
    target.mTurnOffWarning = ViewFinder.findRequiredViewAsType(source, R.id.turn_off_warning, "field 'mTurnOffWarning'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.turnOffButton, "field '_turnOff_action'");
    target._turnOff_action = ViewFinder.castView(view, R.id.turnOffButton, "field '_turnOff_action'", EnhancedButton.class);
    // A click on this button goes to onTurnOffDeviceClicked.
    turnOffView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurnOffDeviceClicked();
      }
    });
    // The section wrapper uses the optional lookup, like the toggle inside it.
    target._preventTurnOffSection = ViewFinder.findOptionalViewAsType(source, R.id.llPreventTurnOff, "field '_preventTurnOffSection'", ViewGroup.class);
    // The prevent-turn-off toggle is optional in the layout; only wire the listener when present.
    view = source.findViewById(R.id.preventTurnOff);
    target._preventTurnOff = ViewFinder.castView(view, R.id.preventTurnOff, "field '_preventTurnOff'", ToggleButton.class);
    if (view != null) {
      // The view is kept and given a listener only when it was found, which is why unbind tests
      // preventTurnOffView for null.
      preventTurnOffView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreventTurnOffToggle();
        }
      });
    }
    view = ViewFinder.findRequiredView(source, R.id.llGizmoVoice, "field 'llGizmoVoice' and method 'onGizmoVoiceClick'");
    target.llGizmoVoice = ViewFinder.castView(view, R.id.llGizmoVoice, "field 'llGizmoVoice'", ViewGroup.class);
    gizmoVoiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onGizmoVoiceClick();
      }
    });
    target.tvGizmoVoiceSelected = ViewFinder.findRequiredViewAsType(source, R.id.tvGizmoVoiceSelected, "field 'tvGizmoVoiceSelected'", TextView.class);
    // Fetched with findRequiredView and no type argument, so the fragment receives the untyped
    // View.
    target._textToSpeech_section = ViewFinder.findRequiredView(source, R.id.textToSpeech_section, "field '_textToSpeech_section'");
    target._textToSpeech_toggle = ViewFinder.findRequiredViewAsType(source, R.id.textToSpeech_toggle, "field '_textToSpeech_toggle'", ToggleButton.class);
    target._batteryLayout = ViewFinder.findRequiredViewAsType(source, R.id.batteryLayout, "field '_batteryLayout'", ViewGroup.class);
    target._BatteryProgress = ViewFinder.findRequiredViewAsType(source, R.id.batteryProgress, "field '_BatteryProgress'", BatteryProgress.class);
    target._BatteryPercent = ViewFinder.findRequiredViewAsType(source, R.id.batteryPercent, "field '_BatteryPercent'", TextView.class);
    target.lastUpdatedTv = ViewFinder.findRequiredViewAsType(source, R.id.lastUpdatedTv, "field 'lastUpdatedTv'", TextView.class);
    target.dotLoadingView = ViewFinder.findRequiredViewAsType(source, R.id.dotLoadingView, "field 'dotLoadingView'", DotLoadingView.class);
    // The IMEI and ICCID layouts are required lookups, even though the value views inside them
    // were looked up as optional.
    target.imeiLayout = ViewFinder.findRequiredViewAsType(source, R.id.imei_layout, "field 'imeiLayout'", RelativeLayout.class);
    target.iccidLayout = ViewFinder.findRequiredViewAsType(source, R.id.iccid_layout, "field 'iccidLayout'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tvDeleteGizmo, "field 'tvDeleteGizmo' and method 'onDeleteGizmo'");
    target.tvDeleteGizmo = ViewFinder.castView(view, R.id.tvDeleteGizmo, "field 'tvDeleteGizmo'", TextView.class);
    deleteGizmoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteGizmo();
      }
    });
    // This id comes from butterknife's R class, not the app's R. The view matched is therefore the
    // one carrying that library's title id.
    target.tvTitleSchoolMode = ViewFinder.findRequiredViewAsType(source, butterknife.R.id.title, "field 'tvTitleSchoolMode'", TextView.class);
    // Only a listener is bound here and no fragment field receives the view, so ringtoneEditView
    // is this binding's only handle on it for unbind. forceSync below works the same way.
    view = ViewFinder.findRequiredView(source, R.id.ringtoneEdit, "method 'onRingtoneClick'");
    ringtoneEditView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onRingtoneClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.forceSync, "method 'onForceSync'");
    forceSyncView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onForceSync();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first, because the next lines null the field while the
    // clearing below still needs the fragment.
    DeviceSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call fails at the guard instead of
    // running the cleanup again.
    this.target = null;

    // Nulls each fragment field the constructor filled, including the optional ones, in the same
    // order they were bound.
    target.mainLayout = null;
    target.progressBarWaiting = null;
    target.tvRingtoneSelected = null;
    target.swTouchSound = null;
    target.swAutoAnswerCall = null;
    target.tvFunSoundsSelected = null;
    target.tvThemeSelected = null;
    target.tvWatchFaceSelected = null;
    target.llWatchFace = null;
    target.llFunSound = null;
    target.resolution_panel = null;
    target.resolutionChoices = null;
    target.resolutionLow = null;
    target.resolutionHigh = null;
    target._cardSchool = null;
    target.swQuietTimeMode = null;
    target._quiet_school_label1 = null;
    target._quiet_school_label2 = null;
    target.ivQuietTimeDelete = null;
    target.rvQuietTimeList = null;
    target.btQuietTimeAdd = null;
    target.llForceSync = null;
    target.llTheme = null;
    target.llTouchSound = null;
    target._cardVolume = null;
    target._layerVolumeGeneric = null;
    target.sbRingtoneVolume = null;
    target._volumeValue = null;
    target._volumeMuteIco = null;
    target._layerVolumeVC100 = null;
    target.volumeLow = null;
    target.volumeHigh = null;
    target.deviceView = null;
    target.llAutoAnswer = null;
    target.llRingtone = null;
    target.cartAbout = null;
    target.tvAboutSoftwareVersion = null;
    target.tvAboutModelNumber = null;
    target.tvAboutPhoneNumber = null;
    target._deviceIMEI = null;
    target._deviceICCID = null;
    target.btAboutCheckSoftwareUpdate = null;
    target.mTurnOffLayout = null;
    target._turnOff_title = null;
    target.mTurnOffWarning = null;
    target._turnOff_action = null;
    target._preventTurnOffSection = null;
    target._preventTurnOff = null;
    target.llGizmoVoice = null;
    target.tvGizmoVoiceSelected = null;
    target._textToSpeech_section = null;
    target._textToSpeech_toggle = null;
    target._batteryLayout = null;
    target._BatteryProgress = null;
    target._BatteryPercent = null;
    target.lastUpdatedTv = null;
    target.dotLoadingView = null;
    target.imeiLayout = null;
    target.iccidLayout = null;
    target.tvDeleteGizmo = null;
    target.tvTitleSchoolMode = null;

    // The listeners come off before the stored views are dropped, because each anonymous listener
    // holds target. Without this, a view that outlives the binding would still reach the fragment.
    // The ten views handled without a null check were all stored by the constructor, so this pass
    // depends on the constructor having finished.
    watchFaceView.setOnClickListener(null);
    watchFaceView = null;
    funSoundView.setOnClickListener(null);
    funSoundView = null;
    removeQuietTimeView.setOnClickListener(null);
    removeQuietTimeView = null;
    addQuietTimeView.setOnClickListener(null);
    addQuietTimeView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    turnOffView.setOnClickListener(null);
    turnOffView = null;
    // The only conditional cleanup, because this view was stored only when the layout contained
    // it.
    if (preventTurnOffView != null) {
      preventTurnOffView.setOnClickListener(null);
      preventTurnOffView = null;
    }
    gizmoVoiceView.setOnClickListener(null);
    gizmoVoiceView = null;
    deleteGizmoView.setOnClickListener(null);
    deleteGizmoView = null;
    // ringtoneEditView and forceSyncView have no fragment field, so removing their listeners here
    // is all the cleanup they need.
    ringtoneEditView.setOnClickListener(null);
    ringtoneEditView = null;
    forceSyncView.setOnClickListener(null);
    forceSyncView = null;
  }
}
