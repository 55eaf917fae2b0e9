/*
 * Contract for reporting an error with labels, code, throwable, raw bytes and extras, meant for
 * worker threads.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.Map;

@WorkerThread
public interface ErrorReporter {
    void report(String labels, int code, Throwable t, byte[] data, Map extra);
}
