/*
 * A Gson-mapped holder for one boolean stored under the JSON key message_readout. Lombok generates
 * the getter, and the setter is written by hand.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class MessageReadoutSetting {

    @SerializedName("message_readout")
    @Getter
    private boolean messageReadout;

    public final void setMessageReadout(boolean messageReadout) {
        this.messageReadout = messageReadout;
    }
}
