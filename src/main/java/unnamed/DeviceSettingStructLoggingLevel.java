package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Generated;

public class DeviceSettingStructLoggingLevel {
    @SerializedName("logging_level")
    private String loggingLevel;

    @Generated
    public final String getLoggingLevel() {
        return this.loggingLevel;
    }

    @Override
    @Generated
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceSettingStructLoggingLevel)) {
            return false;
        }
        DeviceSettingStructLoggingLevel deviceSettingStructLoggingLevel = (DeviceSettingStructLoggingLevel) o;
        String loggingLevel = this.loggingLevel;
        String otherLoggingLevel = deviceSettingStructLoggingLevel.loggingLevel;
        return loggingLevel != null ? loggingLevel.equals(otherLoggingLevel) : otherLoggingLevel == null;
    }

    @Override
    @Generated
    public final int hashCode() {
        String loggingLevel = this.loggingLevel;
        return 59 + (loggingLevel != null ? loggingLevel.hashCode() : 43);
    }

    @Override
    @Generated
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceSettingStructLoggingLevel(level=");
        sb.append(this.loggingLevel);
        sb.append(")");
        return sb.toString();
    }

    public DeviceSettingStructLoggingLevel(String loggingLevel) {
        this.loggingLevel = loggingLevel;
    }

    public DeviceSettingStructLoggingLevel() {
    }
}
