package unnamed;

/**
 * The screen a listener hands its result to.
 */
public final class ListenerHolder {
    public final Object target;

    public ListenerHolder(Object target) {
        this.target = target;
    }
}
