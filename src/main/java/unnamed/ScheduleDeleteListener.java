package unnamed;

/**
 * Told when deleting a scheduled locate ends: null when it succeeded, else what failed.
 */
public interface ScheduleDeleteListener {
    void onDeleteResult(Throwable error);
}
