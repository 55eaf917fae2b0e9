/*
 * Abstract BaseCommand subclass that declares no members of its own.
 */
package unnamed;

public abstract class TaskBase extends BaseCommand {
}
