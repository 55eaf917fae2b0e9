package unnamed;

/**
 * Hears which row of the FAQ question list was tapped, by its position.
 */
public interface FaqQuestionListener {
    void onQuestionSelected(int pos);
}
