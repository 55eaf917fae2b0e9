/*
 * Immutable pair of long bounds, stored as given with no ordering check.
 */
package unnamed;

public final class LongRange {
  
  public final long startMillis, endMillis;
  
  public LongRange(long from, long till) {
    super();
    this.startMillis = from;
    this.endMillis = till;
  }
}//end_class
