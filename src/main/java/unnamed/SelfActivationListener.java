package unnamed;

/**
 * What the activation page's "orderStatus" script object (SelfActivationBridge) reports the
 * activation's outcome to.
 */
public interface SelfActivationListener {
}
