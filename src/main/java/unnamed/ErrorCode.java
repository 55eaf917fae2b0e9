/*
 * Activation error codes, each pairing a numeric code string with display text, and a lookup from
 * code string back to its enum constant.
 */
package unnamed;

public enum ErrorCode
{
  SYSTEM_ERROR("901", "System Error"),  DEVICE_ACTIVATED("301", "Device Already Activated"),  ACTIVATION_PENDING("401", "Activation Pending"),  UNKNOWN_ERROR("", "Unknown Error");
  
  private final String code;
  private final String message;
  
  private ErrorCode(String code, String message)
  {
    this.code = code;
    this.message = message;
  }
  
  /**
   * Linear scan over all constants; for example, "301" gives DEVICE_ACTIVATED. An unmatched or
   * null code gives UNKNOWN_ERROR, because equals(null) is false for every constant.
   */
  public static ErrorCode getValue(String code)
  {
    ErrorCode[] errorCodes = values();
    int length = errorCodes.length;
    int i = 0;
    while (i < length)
    {
      ErrorCode errorCode = errorCodes[i];
      if (errorCode.code.equals(code)) {
        return errorCode;
      }
      i += 1;
    }
    return UNKNOWN_ERROR;
  }
  
  public String getCode()
  {
    return this.code;
  }
  
  public String getMessage()
  {
    return this.message;
  }
}
