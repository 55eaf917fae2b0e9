package unnamed;

/**
 * Told which row of a timer list was picked.
 */
public interface TimerSelectionListener {

    void onTimerSelected(int position);
}
