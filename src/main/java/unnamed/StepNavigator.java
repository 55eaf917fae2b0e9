package unnamed;

/**
 * Moves a step flow to the step with the given number.
 */
public interface StepNavigator {
    void goToStep(int step);
}
