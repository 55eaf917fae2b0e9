/*
 * Empty final subclass of ArrayValue that adds no state or behaviour.
 */
package unnamed;

public final class DefaultHeartBeatResult extends ArrayValue {
}
