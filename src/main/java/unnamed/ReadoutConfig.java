/*
 * Gson-mapped holder for the readout_speed integer, read through a Lombok getter and set through
 * the explicit setter; the value is 0 until set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class ReadoutConfig {

    @SerializedName("readout_speed")
    @Getter
    private int readoutSpeed;

    public final void setReadoutSpeed(int readoutSpeed) {
        this.readoutSpeed = readoutSpeed;
    }
}
