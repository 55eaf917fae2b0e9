/*
 * Routes every log call to android.util.Log and, while enabled, to a timestamped line in the app's
 * log file. The static names come in two shapes. A lone message goes straight to print. A varargs
 * call passes through write, which pulls out a nested argument array and an error, then chooses
 * between tag, format and plain text. print is the single exit: it fills in the default tag,
 * appends any stack trace and hands the file line to the LogBuffer, which passes it to
 * LogFile.append unless suspended. No file line is kept until contextRef is set.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's logging facade. Every line goes to android.util.Log; while logging is switched on
 * ({@link #enabled}) it is also kept in the app's log file, which {@link LogFile#write} hands on
 * with a report and {@link LogFile#clearLogs} empties.
 * <p>
 * Callers name the levels in many ways. Each name takes a message; or a tag and a message; or a
 * format and its arguments (a first string holding '%'); or a tag, a format and its arguments;
 * or an error first, then a message or a format and its arguments. An error given among the
 * other arguments, after a tag or last, is logged with its stack trace.
 */
public final class Logger2 {

    /**
     * Used whenever a caller gives no tag, and by LogFile for its own write failures.
     */
    private static final String TAG = "GizmoGuard";

    /** The app-wide logging switch: while on, lines are kept in the log file too. */
    public static boolean enabled;
    /** Whether the app is a debuggable build; the application sets it when it starts. */
    public static boolean debuggable;
    public static boolean debugMode;
    /** The application, where the log file lives; held weakly. */
    public static WeakReference<Context> contextRef;

    /**
     * holder and sink are this same object, so all three names share one buffer and one LogFile.
     */
    public static final Logger2 instance = new Logger2();
    public static final Logger2 holder = instance;
    public static final Logger2 sink = instance;

    /**
     * Exposes the instance log method as a LogWriter, so code written against LogWriter reaches
     * print with LogPriority levels.
     */
    public final LogWriter delegate = this::log;
    public final LogWriter writer = delegate;
    public final LogFile fileWriter = new LogFile();
    /**
     * Field initializers run in order, so fileWriter exists before the buffer is built around it.
     */
    public final LogBuffer buffer = new LogBuffer(fileWriter);

    /**
     * Static aliases of the singleton and its writer, read from Logger2's fields when this class
     * loads.
     */
    public static final class Holder {
        public static final Logger2 INSTANCE = Logger2.instance;
        public static final LogWriter instance = INSTANCE.delegate;
        public static final LogWriter logger = INSTANCE.delegate;
    }

    private Logger2() {
    }

    /**
     * ASSERT and WTF both fall to the default and print as Log.ASSERT. A null level makes the
     * switch throw NullPointerException.
     */
    public void log(LogPriority level, String tag, String message, Throwable error) {
        int priority;
        switch (level) {
            case VERBOSE: priority = Log.VERBOSE; break;
            case DEBUG: priority = Log.DEBUG; break;
            case INFO: priority = Log.INFO; break;
            case WARNING: priority = Log.WARN; break;
            case ERROR: priority = Log.ERROR; break;
            default: priority = Log.ASSERT; break;
        }
        print(priority, tag, message, error);
    }

    // VERBOSE
    public static void verbose(String message) { print(Log.VERBOSE, null, message, null); }
    public static void verbose(String first, Object... rest) { write(Log.VERBOSE, first, rest); }
    public static void logVerbose(String message) { print(Log.VERBOSE, null, message, null); }
    public static void logVerbose(String first, Object... rest) { write(Log.VERBOSE, first, rest); }
    public static void trace(String message) { print(Log.VERBOSE, null, message, null); }
    public static void traceFormat(String first, Object... rest) { write(Log.VERBOSE, first, rest); }
    public static void tracef(String first, Object... rest) { write(Log.VERBOSE, first, rest); }
    public static void logTrace(String first, Object... rest) { write(Log.VERBOSE, first, rest); }
    public static void verbosef(String first, Object... rest) { write(Log.VERBOSE, first, rest); }
    public static void verboseFormat(String first, Object... rest) { write(Log.VERBOSE, first, rest); }

    // DEBUG
    public static void debug(String message) { print(Log.DEBUG, null, message, null); }
    public static void debug(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void d(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void D(String message) { print(Log.DEBUG, null, message, null); }
    public static void B(String message) { print(Log.DEBUG, null, message, null); }
    public static void c(String message) { print(Log.DEBUG, null, message, null); }
    /**
     * These one-letter names do not follow android.util.Log: e logs at DEBUG here, and i below
     * logs at ERROR with a cause.
     */
    public static void e(String message) { print(Log.DEBUG, null, message, null); }
    public static void s(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void f(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void log(String message) { print(Log.DEBUG, null, message, null); }
    public static void log(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logDebug(String message) { print(Log.DEBUG, null, message, null); }
    public static void logDebug(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logMessage(String message) { print(Log.DEBUG, null, message, null); }
    public static void logMessage(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logLine(String message) { print(Log.DEBUG, null, message, null); }
    public static void logUntagged(String message) { print(Log.DEBUG, null, message, null); }
    public static void logTag(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logTagged(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logWithTag(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void withTag(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logFormat(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logFormatted(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logf(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void debugf(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void debugFormat(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logValue(String first, Object... rest) { write(Log.DEBUG, first, rest); }
    public static void logEvent(String first, Object... rest) { write(Log.DEBUG, first, rest); }

    // INFO
    public static void info(String message) { print(Log.INFO, null, message, null); }
    public static void info(String first, Object... rest) { write(Log.INFO, first, rest); }
    public static void logInfo(String message) { print(Log.INFO, null, message, null); }
    public static void logInfo(String first, Object... rest) { write(Log.INFO, first, rest); }
    public static void infoFormat(String first, Object... rest) { write(Log.INFO, first, rest); }
    public static void infoTagged(String first, Object... rest) { write(Log.INFO, first, rest); }
    public static void notice(String message) { print(Log.INFO, null, message, null); }
    public static void noticeFormat(String first, Object... rest) { write(Log.INFO, first, rest); }
    public static void showMessage(String message) { print(Log.INFO, null, message, null); }

    // WARN
    public static void warn(String message) { print(Log.WARN, null, message, null); }
    public static void warn(String first, Object... rest) { write(Log.WARN, first, rest); }
    /**
     * A Throwable as first argument selects this overload over warn(String, Object...). The
     * error's stack trace is printed, and message is formatted only when args are given.
     */
    public static void warn(Throwable error, String message, Object... args) { print(Log.WARN, null, format(message, args), error); }
    public static void warning(String message) { print(Log.WARN, null, message, null); }
    public static void warning(Throwable error, String message, Object... args) { print(Log.WARN, null, format(message, args), error); }
    public static void logWarning(String message) { print(Log.WARN, null, message, null); }
    public static void logWarning(String first, Object... rest) { write(Log.WARN, first, rest); }
    public static void logWarn(String first, Object... rest) { write(Log.WARN, first, rest); }
    public static void warnWithCause(Throwable error, String message, Object... args) { print(Log.WARN, null, format(message, args), error); }
    public static void warnFormat(String first, Object... rest) { write(Log.WARN, first, rest); }
    public static void logWarningWithCause(Throwable error, String message, Object... args) { print(Log.WARN, null, format(message, args), error); }
    public static void logAlert(String first, Object... rest) { write(Log.WARN, first, rest); }

    // ERROR
    public static void error(String message) { print(Log.ERROR, null, message, null); }
    public static void error(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void error(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logError(String message) { print(Log.ERROR, null, message, null); }
    public static void logError(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void logError(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void E(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void C(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void i(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void exception(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void exception(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logException(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void logException(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logExceptionFormatted(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void errorWithCause(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void errorWithCause(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void errorFormat(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void errorWithArgs(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logCaught(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logThrowable(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void failure(String first, Object... rest) { write(Log.ERROR, first, rest); }
    public static void report(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void reportException(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logSilently(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void verboseError(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }
    public static void logErrorWithCause(Throwable error, String message, Object... args) { print(Log.ERROR, null, format(message, args), error); }

    // ASSERT
    public static void logFatal(Throwable error, String message, Object... args) { print(Log.ASSERT, null, format(message, args), error); }
    public static void critical(String first, Object... rest) { write(Log.ASSERT, first, rest); }

    /** A tag and a message, a format and its arguments, or a tag, a format and its arguments. */
    private static void write(int priority, String first, Object[] rest) {
        // An Object[] given last holds the format's arguments.
        if (rest.length > 0 && rest[rest.length - 1] instanceof Object[]) {
            Object[] last = (Object[]) rest[rest.length - 1];
            Object[] flat = Arrays.copyOf(rest, rest.length - 1 + last.length);
            System.arraycopy(last, 0, flat, rest.length - 1, last.length);
            rest = flat;
        }
        Throwable error = null;
        // Only one error is taken out, and the first position wins. If Throwables are both first
        // and last, the last one stays in rest and is printed as an argument.
        if (rest.length > 0 && rest[0] instanceof Throwable) {
            error = (Throwable) rest[0];
            rest = Arrays.copyOfRange(rest, 1, rest.length);
        } else if (rest.length > 0 && rest[rest.length - 1] instanceof Throwable) {
            error = (Throwable) rest[rest.length - 1];
            rest = Arrays.copyOf(rest, rest.length - 1);
        }
        // Only first is left, so it is the whole message under the default tag. Example:
        // error("sync failed", ex) leaves rest empty and prints "sync failed" with ex's stack
        // trace.
        if (rest.length == 0) {
            print(priority, null, first, error);
        } else if (first != null && first.indexOf('%') >= 0) {
            print(priority, null, format(first, rest), error);
        } else if (rest[0] instanceof String && rest.length > 1) {
            print(priority, first, format((String) rest[0], Arrays.copyOfRange(rest, 1, rest.length)), error);
        } else {
            // Otherwise first is the tag and the remaining values are joined with single spaces,
            // with null values appended as the text null. Example: ("Sync", 3, true) prints "3
            // true" under tag Sync, and ("Sync", "done") prints "done".
            StringBuilder message = new StringBuilder();
            for (Object part : rest) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(part);
            }
            print(priority, first, message.toString(), error);
        }
    }

    private static String format(String format, Object[] args) {
        // With no arguments there is no parsing, so a lone message with a literal '%' passes
        // through unchanged. A null format is returned here instead of reaching String.format.
        if (format == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps number formatting the same on every device; for example, 1.5 stays
            // 1.5 rather than becoming 1,5.
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException x) {
            // A format that does not fit its arguments still logs both: ("%d", "x") gives "%d
            // [x]". Only IllegalFormatException is caught.
            return format + " " + Arrays.toString(args);
        }
    }

    private static void print(int priority, String tag, String message, Throwable error) {
        if (tag == null) {
            tag = TAG;
        }
        // String.valueOf turns a null message into the text null. With an error, the stack trace
        // follows on the next line, and the concatenation prints a null message as null too.
        String text = error == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(error);
        Log.println(priority, tag, text);
        // The android log gets every line. The file copy depends on the enabled switch at the
        // moment of the call.
        if (enabled) {
            // Building a new formatter per line means no SimpleDateFormat, which is not
            // thread-safe, is shared between threads logging at once.
            String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // The level letter is indexed by the android.util.Log constant, which runs from
            // VERBOSE 2 to ASSERT 7. For example, Log.WARN is 5, so the line gets W. The two
            // leading characters only fill indexes 0 and 1, which no call here passes.
            instance.buffer.add(stamp + " " + "??VDIWEA".charAt(priority) + "/" + tag + ": " + text);
        }
    }

    /** The app's log file, in its files folder. */
    public static final class LogFile {

        /**
         * Null while contextRef is unset or its application has been collected. Otherwise the path
         * is logs/app.log under the app's files folder.
         */
        File file() {
            Context context = contextRef == null ? null : contextRef.get();
            return context == null ? null : new File(new File(context.getFilesDir(), "logs"), "app.log");
        }

        /**
         * Shares the LogFile monitor with write and clearLogs, so a report copy or a delete never
         * interleaves with an append.
         */
        synchronized void append(String text) {
            File file = file();
            if (file == null) {
                // Without a file the text is dropped, because LogBuffer has already handed it over
                // and clears its pending copy after this returns.
                return;
            }
            try {
                // Creates the logs folder on first use. Its result is not checked, so a missing
                // folder shows up as the IOException from Files.write.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException x) {
                // Reported straight to android.util.Log rather than through print, so a failing
                // write does not feed another line back into this file.
                Log.w(TAG, "the log file can't be written", x);
            }
        }

        /** Writes the report, then the kept log, into target; returns the failure, or null. */
        public synchronized IOException write(File target, String report) {
            // Failures come back as the return value instead of being thrown, so the caller must
            // check for a non-null result.
            try {
                target.getParentFile().mkdirs();
                // The default open options create or truncate target, so an earlier report there
                // is replaced. The kept log is then appended whole, after being read fully into
                // memory.
                Files.write(target.toPath(), report.getBytes(StandardCharsets.UTF_8));
                File file = file();
                if (file != null && file.exists()) {
                    Files.write(target.toPath(), Files.readAllBytes(file.toPath()), StandardOpenOption.APPEND);
                }
                return null;
            } catch (IOException x) {
                return x;
            }
        }

        /** Empties the kept log; true when there is no log left. */
        public synchronized boolean clearLogs() {
            File file = file();
            // Returns true when there was nothing to delete, including when no context is set.
            // Returns false only when the file exists and delete fails. The logs folder itself
            // stays.
            return file == null || !file.exists() || file.delete();
        }
    }
}
