package unnamed;

/**
 * Told which row of a radio list was picked.
 */
public interface OptionSelectionListener {
    void onOptionSelected(int index);
}
