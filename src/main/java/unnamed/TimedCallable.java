/*
 * Wraps a subclass's processCommand in call(). When nameId is non-null, it logs the start and end
 * with the thread name and the elapsed time. A null nameId runs the command with no logging.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public abstract class TimedCallable<R> implements Callable<R>{
    protected final String nameId;

    public TimedCallable() {
        // The default name is this instance's hashCode written as text.
        nameId = String.valueOf(hashCode());
    }

    public TimedCallable(String nameId) {
        this.nameId = nameId;
    }

    public abstract R processCommand();

    @Override
    public R call() {
        long timeStart = 0;
        if (nameId != null) {
            String currentThread = Thread.currentThread().getName();
           Logger2.debug(currentThread + " Start Worker: " + nameId);
            timeStart = System.nanoTime();
        }
        // An unchecked exception from processCommand propagates and skips the end log.
        R result = processCommand();
        if (nameId != null) {
            String currentThread = Thread.currentThread().getName();
            // The nanosecond difference becomes milliseconds, and the pattern shows minutes and
            // seconds. For example, 83,456 ms prints as "01 min 23.456 sec". Hours are not shown,
            // so 3,700,000 ms wraps to "01 min 40.000 sec".
            long elapsedTime = (System.nanoTime() - timeStart) / 1000000L;
            SimpleDateFormat elapsedFormat = new SimpleDateFormat("mm 'min' ss.SSS 'sec'", Locale.getDefault());
            // The duration is formatted as an instant, so the zone must not add an offset
            elapsedFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String millisecondsToString = elapsedFormat.format(new Date(elapsedTime));
           Logger2.debug(currentThread + " End Worker: " + nameId + ", elpasedTime: " + millisecondsToString);
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns null when the instance was constructed with a null name.
        return nameId;
    }
}
