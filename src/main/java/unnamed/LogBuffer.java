package unnamed;

/**
 * Log lines on their way to the log file. While suspended (when the log file is being copied),
 * lines are held back; flush writes them out and lets the next lines through.
 */
public final class LogBuffer {

    public boolean suspended;

    private final Logger2.LogFile file;
    private final StringBuilder pending = new StringBuilder();

    LogBuffer(Logger2.LogFile file) {
        this.file = file;
    }

    synchronized void add(String line) {
        pending.append(line).append('\n');
        if (!suspended) {
            flush();
        }
    }

    public synchronized void flush() {
        suspended = false;
        if (pending.length() > 0) {
            file.append(pending.toString());
            pending.setLength(0);
        }
    }
}
