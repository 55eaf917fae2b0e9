/*
 * Base type that exposes an elapsed time as a long and a count as an int.
 */
package unnamed;

public abstract class Metric {
  public abstract long getElapsedTime();
  
  public abstract int getCount();
}
