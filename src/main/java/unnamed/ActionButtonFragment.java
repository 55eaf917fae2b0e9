package unnamed;

/**
 * A screen whose action button hands its click to onActionButtonClicked.
 */
public interface ActionButtonFragment {
    void onActionButtonClicked();
}
