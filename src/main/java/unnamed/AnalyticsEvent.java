/*
 * Base type for analytics events: a name, optional string extras and an internal flag, plus a
 * fixed text form of all three.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;

public abstract class AnalyticsEvent
{
  public String name;
  public HashMap<String, String> extras;
  public boolean internal;
  
  @NonNull
  public final String toString()
  {
    Locale.getDefault();
    String name = this.name;
    String flag = "";
    if (this.internal) {
      flag = "(i)";
    }
    HashMap<String, String> extras = this.extras;
    String attributes;
    // Null and empty extras both render as "[]", so the text never shows "null"; for an internal
    // event named "X" with no extras, the parts passed on are "X", "(i)", " " and "[]".
    if ((extras != null) && (!extras.isEmpty())) {
      attributes = this.extras.toString();
    } else {
      attributes = "[]";
    }
    return StringUtils.builderOf(name, flag, " ", attributes).toString();
  }
}
