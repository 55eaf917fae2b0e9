/*
 * Generic single-method callback that receives a value of type T and may throw any checked
 * exception.
 */
package unnamed;

public interface ProgressListener<T> {
    void accept(T progress) throws Exception;
}
