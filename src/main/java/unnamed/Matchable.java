/*
 * Declares a pairwise check between two Matchable objects; each implementing type supplies the
 * rule.
 */
package unnamed;

public interface Matchable {
  boolean matches(Matchable paramMatchable);
}
