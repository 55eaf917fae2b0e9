package unnamed;

import java.util.HashMap;

/**
 * A HashMap of string pairs under its own name; StepTrackerEvent uses it for its extras.
 */
public final class StepTrackerMap extends HashMap<String, String> {
}
