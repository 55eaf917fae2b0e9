/*
 * Three modes: SOURCE, TRANSFORMED, or NONE.
 */
package unnamed;

public enum SourceMode {
  SOURCE,
  TRANSFORMED,
  NONE
}
