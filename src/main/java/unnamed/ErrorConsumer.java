package unnamed;

/**
 * Holds the replace flow's page controller given at construction, told when the sync after a
 * replacement has ended. The field never changes.
 */
public final class ErrorConsumer {
    public final FlowPageController target;

    public ErrorConsumer(FlowPageController target) {
        this.target = target;
    }
}
