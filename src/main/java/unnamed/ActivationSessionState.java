/*
 * Names three session states, created, started and closed, in ordinal order.
 */
package unnamed;

public enum ActivationSessionState {
  CREATED,
  STARTED,
  CLOSED;
}
