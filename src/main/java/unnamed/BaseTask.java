package unnamed;

/**
 * Written for this build from its one subclass (CallableTask): a task a subclass runs by
 * execute(). The constructor's arguments are those CallableTask passes; nothing reads them.
 */
public abstract class BaseTask {

    public BaseTask(boolean flag, Object first, Object second) {
    }

    public abstract void execute();
}
