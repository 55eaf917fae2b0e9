package unnamed;

/**
 * Labels of the voice recorder: the end label shows the longest recording, 20 seconds.
 */
public final class RecordLabels {
    public static String defaultEndLabel() {
        return "00:20";
    }
}
