/*
 * A WindowCoverFragment subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyFragment extends WindowCoverFragment {
}
