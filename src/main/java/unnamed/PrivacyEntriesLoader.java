package unnamed;

import java.util.ArrayList;

/**
 * Written for this build from its one caller, PrivacyEntriesLoadTask: loads the dynamic privacy
 * entries. The tree names no source for them (no request, no stored list), so none are found.
 */
public final class PrivacyEntriesLoader {

    public static final class Result {
        public final ArrayList<PrivacyItem> entries;

        public Result(ArrayList<PrivacyItem> entries) {
            this.entries = entries;
        }
    }

    public Result call() {
        return new Result(new ArrayList<>());
    }
}
