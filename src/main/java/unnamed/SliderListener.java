/*
 * Passes each slider value change, widened from float to double, to UserDeviceAccessConverter
 * together with the held target.
 */
package unnamed;

public final class SliderListener implements ValueSlider.OnValueChangeListener {
    public final ValueTarget target;

    public SliderListener(ValueTarget target) {
        this.target = target;
    }

    public final void onValueChange(float value) {
        UserDeviceAccessConverter.updateValue(this.target, (double) value);
    }
}
