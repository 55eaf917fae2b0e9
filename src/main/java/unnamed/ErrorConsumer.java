package unnamed;

/**
 * Holds the ErrorReporter given at construction. The field never changes.
 */
public final class ErrorConsumer {
    public final ErrorReporter target;

    public ErrorConsumer(ErrorReporter target) {
        this.target = target;
    }
}
