/*
 * Base type whose subclasses supply one no-argument execute step.
 */
package unnamed;

public abstract class AbstractAction {
    public abstract void execute();
}
