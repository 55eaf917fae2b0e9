/*
 * Concrete StepConfig with no members of its own beyond StepConfig's.
 */
package unnamed;

public final class DefaultStepConfig extends StepConfig {
}
