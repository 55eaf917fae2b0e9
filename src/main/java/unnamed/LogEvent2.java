/*
 * Stores one log event in final fields: event and uptime times, an optional code, an optional
 * source extension as bytes or JSON text, a timezone offset and optional connection info. equals
 * compares this event with any AbstractLogEvent through its getters, so from this side another
 * subclass holding the same values counts as equal. hashCode mixes the same fields with the
 * multiplier 1000003, so equal events hash alike. toString lists every field. The nested Builder
 * only declares boxed holders for these values.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LogEvent2 extends AbstractLogEvent {
  public final long eventTimeMs;
  @Nullable public final Integer eventCode;
  public final long eventUptimeMs;
  @Nullable public final byte[] sourceExtension;
  @Nullable public final String sourceExtensionJsonProto3;
  public final long timezoneOffsetSeconds;
  @Nullable public final ConnectionInfo networkConnectionInfo;

  public LogEvent2(
      long eventTimeMs,
      @Nullable Integer eventCode,
      long eventUptimeMs,
      @Nullable byte[] sourceExtension,
      @Nullable String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      @Nullable ConnectionInfo networkConnectionInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.eventUptimeMs = eventUptimeMs;
    // The caller's array reference is kept as given, so changes the caller makes to the array show
    // up in this event.
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
  }

  @Override
  public final long getEventTimeMs() {
    return eventTimeMs;
  }

  @Override
  @Nullable
  public final Integer getEventCode() {
    return eventCode;
  }

  @Override
  public final long getEventUptimeMs() {
    return eventUptimeMs;
  }

  @Nullable
  @Override
  public final byte[] getSourceExtension() {
    return sourceExtension;
  }

  @Nullable
  @Override
  public final String getSourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  @Override
  public final long getTimezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  @Nullable
  @Override
  public final ConnectionInfo getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each check runs only when all earlier ones matched; any mismatch falls through to return
    // false.
    if (o instanceof AbstractLogEvent) {
      AbstractLogEvent other = (AbstractLogEvent) o;
      if (eventTimeMs == other.getEventTimeMs()) {
        Integer code = eventCode;
        if (code == null
            ? other.getEventCode() == null
            : code.equals(other.getEventCode())) {
          if (eventUptimeMs == other.getEventUptimeMs()) {
            // For another LogEvent2 the field is read directly; any other subclass goes through
            // its getter.
            byte[] otherSourceExtension =
                (other instanceof LogEvent2) ? ((LogEvent2) other).sourceExtension : other.getSourceExtension();
            // Arrays.equals compares contents and treats two null arrays as equal.
            if (Arrays.equals(sourceExtension, otherSourceExtension)) {
              String json = sourceExtensionJsonProto3;
              if (json == null
                  ? other.getSourceExtensionJsonProto3() == null
                  : json.equals(other.getSourceExtensionJsonProto3())) {
                if (timezoneOffsetSeconds == other.getTimezoneOffsetSeconds()) {
                  ConnectionInfo info = networkConnectionInfo;
                  if (info == null
                      ? other.getNetworkConnectionInfo() == null
                      : info.equals(other.getNetworkConnectionInfo())) {
                    return true;
                  }
                }
              }
            }
          }
        }
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    long time = eventTimeMs;
    Integer code = eventCode;
    // Each long is folded into an int by XOR of its high and low 32 bits. Null fields contribute
    // 0, which matches the null handling in equals.
    int h = (((int) (time ^ time >>> 32) ^ 1000003) * 1000003
            ^ (code == null ? 0 : code.hashCode()))
        * 1000003;
    time = eventUptimeMs;
    h = ((h ^ (int) (time ^ time >>> 32)) * 1000003
            ^ Arrays.hashCode(this.sourceExtension))
        * 1000003;
    String json = this.sourceExtensionJsonProto3;
    h = (h ^ (json == null ? 0 : json.hashCode())) * 1000003;
    time = this.timezoneOffsetSeconds;
    ConnectionInfo info = this.networkConnectionInfo;
    return (h ^ (int) (time ^ time >>> 32)) * 1000003
        ^ (info != null ? info.hashCode() : 0);
  }

  @Override
  public final String toString() {
    long eventTime = this.eventTimeMs;
    Integer code = this.eventCode;
    long uptime = this.eventUptimeMs;
    // Arrays.toString prints the bytes as a bracketed list, or the text "null" when there is no
    // array.
    String extension = Arrays.toString(this.sourceExtension);
    String json = this.sourceExtensionJsonProto3;
    long offset = this.timezoneOffsetSeconds;
    ConnectionInfo info = this.networkConnectionInfo;
    // The output labels the event LogEvent, not LogEvent2.
    StringBuilder builder = new StringBuilder("LogEvent{eventTimeMs=");
    builder.append(eventTime);
    builder.append(", eventCode=");
    builder.append(code);
    builder.append(", eventUptimeMs=");
    builder.append(uptime);
    builder.append(", sourceExtension=");
    builder.append(extension);
    builder.append(", sourceExtensionJsonProto3=");
    builder.append(json);
    builder.append(", timezoneOffsetSeconds=");
    builder.append(offset);
    builder.append(", networkConnectionInfo=");
    builder.append(info);
    builder.append("}");
    return builder.toString();
  }

  /**
   * Every field is a boxed or reference type that starts as null, so an unset value can be told
   * apart from zero.
   */
  public static final class Builder extends AbstractLogEvent.Builder {
    public ConnectionInfoImpl networkConnectionInfo;
    public Long eventTimeMs;
    public Integer eventCode;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
  }
}
