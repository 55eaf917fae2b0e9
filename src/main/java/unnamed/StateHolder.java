package unnamed;

/**
 * Written for this build from its one user (StateChangeListener, told as one is attached and
 * detached); nothing is called on it.
 */
public class StateHolder {
}
