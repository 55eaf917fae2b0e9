package unnamed;

/**
 * Three values of one setting: the previous one, the one in force, and the next one.
 */
public final class BooleanTriple<P, C, N> {
    public final P previous;
    public final C current;
    public final N next;

    public BooleanTriple(P previous, C current, N next) {
        this.previous = previous;
        this.current = current;
        this.next = next;
    }
}
