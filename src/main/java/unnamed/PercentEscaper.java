/*
 * BaseOperation subclass whose only code compiles a two-hex-digit percent-escape pattern when the
 * class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PercentEscaper
  extends BaseOperation
{
  static
  {
    Pattern.compile("%[0-9A-Fa-f]{2}");
  }
}
