/*
 * Box whose public int field callers read and write directly; the no-argument constructor leaves
 * it at 0.
 */
package unnamed;

/**
 * Mutable int holder.
 */
public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
