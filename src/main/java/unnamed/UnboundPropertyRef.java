package unnamed;

public final class UnboundPropertyRef extends p12 {
    public UnboundPropertyRef(Class owner, String name) {
        super(lr.NO_RECEIVER, owner, name, "<v#0>", 0);
    }

    // Reading the referenced value is not supported.
    @Override
    public final Object get() {
        // `throw null` raises a NullPointerException.
        throw null;
    }
}
