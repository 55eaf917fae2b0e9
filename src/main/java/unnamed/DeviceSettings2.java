/*
 * Declares a subtype of SettingsBase that adds no members.
 */
package unnamed;

public interface DeviceSettings2 extends SettingsBase {
}
