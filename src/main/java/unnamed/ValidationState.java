package unnamed;

/**
 * Whether the holder of a watch has accepted a contact's access yet.
 */
public enum ValidationState {
    Pending,
    Validated;

    public boolean isPending() {
        return this == Pending;
    }
}
