package unnamed;

/** Told when a form field's state flips. */
public interface StateListener {
    void onStateChanged(boolean state);
}
