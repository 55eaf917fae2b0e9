package unnamed;

/** Told whether a form still has an empty field. */
public interface EmptyStateListener {
    void onEmptyStateChanged(boolean empty);
}
