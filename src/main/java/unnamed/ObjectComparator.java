/*
 * Accumulates a three-way comparison over a series of value pairs. Each compare call does nothing
 * once result is non-zero, so the first differing pair decides the outcome. Nulls sort first,
 * non-array values use their own compareTo, and arrays are compared by length before their
 * elements, recursing into object arrays. When built with the int constructor, toString presents
 * result as an aspect-ratio value instead.
 */
package unnamed;

/**
 * Holds the state of a comparison performed for {@link Comparable#compareTo(Object)}, or an aspect
 * ratio value when built with a value.
 */
public final class ObjectComparator {

  /**
   * Built with the value 255, so kind is 0 and toString uses the aspect-ratio form. Calling
   * compare on it returns immediately, because result is already non-zero.
   */
  public static final ObjectComparator DEFAULT_INSTANCE = new ObjectComparator(255);

  /**
   * 0 for the int constructor and 1 for the no-argument one. Only toString reads it.
   */
  public final int kind;
  /**
   * Negative, zero or positive, as with compareTo. A fresh comparator starts at 0, and once result
   * is non-zero, later compare calls leave it unchanged.
   */
  public int result;

  public ObjectComparator(int result) {
    this.kind = 0;
    this.result = result;
  }

  public ObjectComparator() {
    this.kind = 1;
    this.result = 0;
  }

  /**
   * Compares a with b and stores the outcome in result. Call it once for each successive field,
   * then read result.
   */
  public void compare(Object a, Object b) {
    if (result != 0) {
      return;
    }
    // The same reference, including two nulls, counts as equal.
    if (a == b) {
      result = 0;
      return;
    }
    // null sorts before any non-null value.
    if (a == null) {
      result = -1;
      return;
    }
    if (b == null) {
      result = 1;
      return;
    }

    Class<?> clazz = a.getClass();
    if (!clazz.isArray()) {
      // A non-array a must accept b in its compareTo, or the call throws ClassCastException.
      result = ((Comparable<Object>) a).compareTo(b);
      return;
    }
    // Each array branch is chosen by a's runtime type and casts b to the same type, so mismatched
    // array types throw ClassCastException.
    if (a instanceof long[]) {
      long[] anArray = (long[]) a;
      long[] bArray = (long[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      // Length decides before contents: {9} sorts before {1, 2}, because it has fewer elements.
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      // The loop stops at the first unequal element. Example: {1, 5, 3} vs {1, 7, 0} gives
      // Long.compare(5, 7) = -1 at index 1.
      for (int i = 0; i < anArray.length && result == 0; i++) {
        long ai = anArray[i];
        long bi = bArray[i];
        if (result == 0) {
          result = Long.compare(ai, bi);
        }
      }
    } else if (a instanceof int[]) {
      int[] anArray = (int[]) a;
      int[] bArray = (int[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        int ai = anArray[i];
        int bi = bArray[i];
        if (result == 0) {
          result = Integer.compare(ai, bi);
        }
      }
    } else if (a instanceof short[]) {
      short[] anArray = (short[]) a;
      short[] bArray = (short[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        short ai = anArray[i];
        short bi = bArray[i];
        if (result == 0) {
          result = Short.compare(ai, bi);
        }
      }
    } else if (a instanceof char[]) {
      char[] anArray = (char[]) a;
      char[] bArray = (char[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        char ai = anArray[i];
        char bi = bArray[i];
        if (result == 0) {
          result = Character.compare(ai, bi);
        }
      }
    } else if (a instanceof byte[]) {
      byte[] anArray = (byte[]) a;
      byte[] bArray = (byte[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        byte ai = anArray[i];
        byte bi = bArray[i];
        if (result == 0) {
          result = Byte.compare(ai, bi);
        }
      }
    } else if (a instanceof double[]) {
      double[] anArray = (double[]) a;
      double[] bArray = (double[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        double ai = anArray[i];
        double bi = bArray[i];
        if (result == 0) {
          // Double.compare orders NaN above every other value and -0.0 below 0.0, unlike the <
          // operator.
          result = Double.compare(ai, bi);
        }
      }
    } else if (a instanceof float[]) {
      float[] anArray = (float[]) a;
      float[] bArray = (float[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        float ai = anArray[i];
        float bi = bArray[i];
        if (result == 0) {
          // Float.compare applies the same NaN and signed-zero ordering as Double.compare.
          result = Float.compare(ai, bi);
        }
      }
    } else if (a instanceof boolean[]) {
      boolean[] anArray = (boolean[]) a;
      boolean[] bArray = (boolean[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        boolean ai = anArray[i];
        boolean bi = bArray[i];
        // false sorts before true, so comparing true with false sets result to 1.
        if (result == 0 && ai != bi) {
          result = ai ? 1 : -1;
        }
      }
    } else {
      Object[] anArray = (Object[]) a;
      Object[] bArray = (Object[]) b;
      if (result != 0) {
        return;
      }
      if (anArray == bArray) {
        result = 0;
        return;
      }
      if (anArray.length != bArray.length) {
        result = anArray.length < bArray.length ? -1 : 1;
        return;
      }
      for (int i = 0; i < anArray.length && result == 0; i++) {
        // Recurses element by element, so nested arrays and null elements follow the same rules.
        // The loop ends as soon as an element differs.
        compare(anArray[i], bArray[i]);
      }
    }
  }

  @Override
  public String toString() {
    // kind 0 prints result as an aspect-ratio value. Any other kind falls back to Object's default
    // toString.
    switch (kind) {
      case 0:
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("AspectRatio{value="), result, '}');
      default:
        return super.toString();
    }
  }
}
