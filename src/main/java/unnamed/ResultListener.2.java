/*
 * Single-method callback that receives a TaskResult.
 */
package unnamed;

public interface ResultListener {
    public void onResult(TaskResult result);
}
