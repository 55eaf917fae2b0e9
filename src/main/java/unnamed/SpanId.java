/*
 * The int passed to the constructor is ignored, so ZERO and any new instance are interchangeable
 * in sets, maps and sorting.
 */
package unnamed;

/**
 * Carries no value: all instances compare and hash equal.
 */
public final class SpanId implements Comparable
{
   public static final SpanId ZERO = new SpanId(0);
   
   public SpanId()
   {
   }
  
   public SpanId(int i)
   {
   }
   
   
   @Override
   public int hashCode()
   {
      return 0;
   }
   
   
   @Override
   public boolean equals(Object o)
   {
      if (o == this) return true;
      if (!(o instanceof SpanId)) return false;
      return true;
   }
   
   
   @Override
   public String toString()
   {
      char[] chars = new char[16];
      HexUtils.writeZeroHex(chars, 0);
      // Every instance gives the same text, built from writeZeroHex output in a 16-char buffer.
      return "SpanId{spanId=" + new String(chars) + '}';
   }
   
   
   @Override
   public int compareTo(Object o)
   {
      // Comparing with any other type throws ClassCastException at this cast.
      SpanId that = (SpanId) o;
      return 0;
   }
   
}
