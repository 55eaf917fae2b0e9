/*
 * Measures how long a method runs, for trace lines. start records the wall-clock time and the
 * class and method of its caller. toStartString produces the START line, and toEndString produces
 * the END line with the time elapsed since start appended.
 */
package unnamed;

import java.util.Locale;

public final class TraceTimer {
    public long startTimeMillis;
    public String className;
    public String methodName;

    public static TraceTimer start() {
        TraceTimer timer = new TraceTimer();
        timer.startTimeMillis = System.currentTimeMillis();

        // Extract class name and method name
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // Index 0 of the stack trace is start itself, so index 1 is the method that called it.
        timer.className = element.getClassName();
        // Keeps the text after the last dot, so a.b.Foo becomes Foo; a name with no dot stays
        // whole because lastIndexOf gives -1.
        timer.className = timer.className.substring(timer.className.lastIndexOf('.') + 1);
        timer.methodName = element.getMethodName();

        return timer;
    }

    public String formatElapsed() {
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        long elapsedSeconds = elapsedMillis / 1000;
        // Hours are dropped by the % 3600: 3,725,042 ms is 3725 s, which formats as 02min
        // 05.042sec.
        long minutes = (elapsedSeconds % 3600) / 60;
        long seconds = elapsedSeconds % 60;
        long milliseconds = elapsedMillis % 1000;

        return String.format(
                Locale.getDefault(),
                "%02dmin %02d.%03dsec",
                minutes,
                seconds,
                milliseconds
        );
    }

    public String toStartString() {
        return TelemetryHelper.concatStrings("[START] ", className, "::", methodName);
    }

    public String toEndString() {
        String elapsed = formatElapsed();

        // "[END] <class name>::<method name> <elapsed>"
        return StringUtils.concat("[END] ", className, "::", methodName, " ").append(elapsed).toString();
    }
}
