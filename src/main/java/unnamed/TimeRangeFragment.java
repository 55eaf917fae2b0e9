/*
 * Edits how often a device's location is checked within a time range. onCreate reads the entity
 * and phone number from the arguments, and onCreateView inflates the layout and checks that its
 * views are present. onViewCreated then sets up the slider, the efficiency indicator and the save
 * button. The slider shows 60 minus the entity's stored step, while the efficiency indicator rates
 * the stored step itself.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.widget.FrequencySettingView;
import com.cybemex.gizmopal.R;

public class TimeRangeFragment extends NavigableFragment {
    public FrequencySettingBinding binding;
    public PhoneNumber deviceMdn;
    public AlertTimeRepository alertTimeRepository;
    public TimeRangeLocateEntity entity;
    /**
     * Becomes true only when the entity arrives with a tracking id of 0.
     */
    public boolean isNewEntity = false;

    /**
     * Rates a step as good at 45 and above, fair from 30 to 44, and poor below that; for example,
     * a step of 35 shows the fair icon and text. The views are looked up on the activity, so
     * nothing happens while the fragment is detached.
     */
    public final void updateBatteryEfficiency(int i) {
        TextView textView;
        int i2;
        if (getActivity() != null) {
            ImageView imageView = (ImageView) getActivity().findViewById(R.id.ImageViewEfficiency);
            TextView textView2 = (TextView) getActivity().findViewById(R.id.TextView_Efficiency_Info);
            // Both views are required; if either is missing from the activity's layout, the
            // indicator is left unchanged.
            if (imageView == null || textView2 == null) {
                return;
            }
            Log.v("updateBatteryEfficiency: Step=", String.valueOf(i));
            if (i >= 45) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_battery_efficiency_good));
                textView = textView2;
                i2 = R.string.frequency_settings_efficiency_good;
            } else if (i >= 30) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_battery_efficiency_fair));
                textView = textView2;
                i2 = R.string.frequency_settings_efficiency_fair;
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_battery_efficiency_poor));
                textView = textView2;
                i2 = R.string.frequency_settings_efficiency_poor;
            }
            textView.setText(i2);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = requireArguments();
        // API 33 added the typed getParcelable overload; older versions use the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.entity = args.getParcelable("entity", TimeRangeLocateEntity.class);
            this.deviceMdn = args.getParcelable("deviceMdn", PhoneNumber.class);
        } else {
            this.entity = args.getParcelable("entity");
            this.deviceMdn = args.getParcelable("deviceMdn");
        }
        // The entity must be present in the arguments, or this dereference fails.
        if (this.entity.getTrackingId().longValue() == 0) {
            this.isNewEntity = true;
        }
        this.alertTimeRepository = new AlertTimeRepository(getContext());
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_time_range, (ViewGroup) null, false);
        // i always holds the ID being checked, so the exception at the end names the first
        // required view that is missing.
        int i = R.id.ImageViewEfficiency;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ImageViewEfficiency);
        if (imageView != null) {
            i = R.id.TextView_Efficiency_Info;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.TextView_Efficiency_Info);
            if (textView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                i = R.id.frequency_slider_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.frequency_slider_layout);
                if (linearLayout != null) {
                    i = R.id.frequency_view;
                    FrequencySettingView frequencySettingView = (FrequencySettingView) ViewBindings.findChildViewById(inflate, R.id.frequency_view);
                    if (frequencySettingView != null) {
                        i = R.id.headerBar;
                        HeaderActionBar headerActionBar = (HeaderActionBar) ViewBindings.findChildViewById(inflate, R.id.headerBar);
                        if (headerActionBar != null) {
                            i = R.id.save;
                            EnhancedButton enhancedButton = (EnhancedButton) ViewBindings.findChildViewById(inflate, R.id.save);
                            if (enhancedButton != null) {
                                // The binding keeps only the root, the frequency view and the save
                                // button; the other views are checked for presence only.
                                this.binding = new FrequencySettingBinding(relativeLayout, frequencySettingView, enhancedButton);
                                return relativeLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Inverts the stored step for the slider: with a maximum of 50, a stored step of 20 puts
        // the thumb at 40.
        int step = 60 - this.entity.getStep();
        FrequencySettingView frequencySettingView = this.binding.frequencySetting;
        String[] strArr = {getString(R.string.frequency_low), getString(R.string.frequency_med), getString(R.string.frequency_high)};
        frequencySettingView.binding.lowLabel.setText(strArr[0]);
        frequencySettingView.binding.mediumLabel.setText(strArr[1]);
        frequencySettingView.binding.highLabel.setText(strArr[2]);
        frequencySettingView.binding.seekBar.setMax(50);
        // The %s in this format is filled with the minutes value shown beside the slider.
        frequencySettingView.labelFormat = "Check location every %s minutes";
        (frequencySettingView.changeListener = new CallbackDispatcher2(this, 11)).syncMinutesProgress();
        frequencySettingView.setSeekProgress(step);
        // Uses the raw stored step, not the inverted slider value, so a stored step of 20 shows
        // poor efficiency.
        updateBatteryEfficiency(this.entity.getStep());
        // Save clicks go to a dispatcher built with this fragment and code 25.
        this.binding.button.setOnClickListener(new ClickDispatcher2(this, 25));
    }
}
