/*
 * Holds a single mute flag that Gson maps to the JSON key device_mute. The no-arg constructor
 * leaves the flag false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceMuteConfig implements Serializable {
  @SerializedName("device_mute")
  private boolean deviceMute;

  public DeviceMuteConfig() {
  }

  public final boolean getDeviceMute() {
    return this.deviceMute;
  }

  public DeviceMuteConfig(boolean deviceMute) {
    this.deviceMute = deviceMute;
  }
}
