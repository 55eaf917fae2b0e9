/*
 * Holds references to the eight views of the volume card. The constructor stores them exactly as
 * given, with no lookup, check or inflate of its own; getRoot hands back the outer RelativeLayout
 * for the hierarchy.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioGroup;

/**
 * The volume card of the device settings screen: the ringtone volume slider with its text and
 * silent icon, and the two-level choice some models have. DeviceSettingsFragment finds the views
 * under its own root.
 */
public final class VolumeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout layerGeneric;
    @NonNull
    public final AppCompatSeekBar sbRingtoneVolume;
    @NonNull
    public final TextView tvRingtoneVolumeText;
    @NonNull
    public final EnhancedRadioGroup volumeChoices;
    @NonNull
    public final EnhancedRadioButton volumeHigh;
    @NonNull
    public final EnhancedRadioButton volumeLow;
    @NonNull
    public final ImageView volumeSilentIv;

    public VolumeBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layerGeneric,
                         @NonNull AppCompatSeekBar sbRingtoneVolume, @NonNull TextView tvRingtoneVolumeText,
                         @NonNull EnhancedRadioGroup volumeChoices, @NonNull EnhancedRadioButton volumeHigh,
                         @NonNull EnhancedRadioButton volumeLow, @NonNull ImageView volumeSilentIv) {
        // The fields are final, so a binding always points at the views it was built with;
        // rebuilding the card needs a new binding.
        this.root = root;
        this.layerGeneric = layerGeneric;
        this.sbRingtoneVolume = sbRingtoneVolume;
        this.tvRingtoneVolumeText = tvRingtoneVolumeText;
        this.volumeChoices = volumeChoices;
        this.volumeHigh = volumeHigh;
        this.volumeLow = volumeLow;
        this.volumeSilentIv = volumeSilentIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root passed to the constructor, not layerGeneric.
        return root;
    }
}
