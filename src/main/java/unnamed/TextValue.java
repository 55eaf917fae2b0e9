/*
 * Wraps a String, possibly null; equals and hashCode follow the wrapped value, and toString prints
 * TextValue[b=value].
 */
package unnamed;

import java.util.Objects;

public final class TextValue extends BaseValue implements Identifiable {
  public final String value;

  public TextValue(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object that) {
    // instanceof is false for null, so equals(null) returns false.
    if (that instanceof TextValue) {
      var another = (TextValue) that;
      return Objects.equals(value, another.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
      return Objects.hashCode(value);
  }

  @Override
  public final String toString() {
    Object[] values = new Object[1];
    values[0] = value;
    {
      // Splitting "b" gives one name, matching the single slot in values; each name pairs with the
      // value at the same index.
      String[] names = "b".length() == 0 ? new String[0] : "b".split(";");
      StringBuilder sb = new StringBuilder();
      sb.append(TextValue.class.getSimpleName());
      sb.append("[");
      for (int i = 0; i < names.length; i++) {
        sb.append(names[i]).append("=").append(values[i]);
        if (i != names.length - 1) {
          sb.append(", ");
        }
      }
      sb.append("]");
      return sb.toString();
    }
  }
}
