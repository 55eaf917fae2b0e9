/*
 * An empty abstract holder whose nested generic Capture class declares no members.
 */
package unnamed;

public abstract class TypeCapture {

    public abstract static class Capture<C> {
    }
}
