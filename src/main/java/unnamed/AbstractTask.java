/*
 * Base for a task holding a final handle, run through execute.
 */
package unnamed;

public abstract class AbstractTask {

    public final TaskHandle handle;

    public AbstractTask(TaskHandle handle) {
        this.handle = handle;
    }

    public abstract void execute();
}
