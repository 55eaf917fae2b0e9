/*
 * Closed set of events about a frustrating experience: its detection with a type, a saved bug
 * report, and a sync that pairs the internal id with an external one. The private constructor lets
 * only the nested classes extend the base, and all three are final. A consumer that checks these
 * three subtypes therefore covers every case.
 */
package com.instabug.library.frustratingexperience;

public abstract class FrustratingExperienceEvent {
    private FrustratingExperienceEvent() {
    }

    public static final class Detected extends FrustratingExperienceEvent {
        private final String type;

        private final long internalId;

        public Detected(String type, long internalId) {
            this.type = type;
            this.internalId = internalId;
        }


        public final long getInternalId() {
            return internalId;
        }

        public final String getType() {
            return type;
        }
    }

    public static final class BugReportSaved extends FrustratingExperienceEvent {
        private final long internalId;

        public BugReportSaved(long internalId) {
            this.internalId = internalId;
        }

        public final long getInternalId() {
            return internalId;
        }
    }

    public static final class Synced extends FrustratingExperienceEvent {
        private final String externalId;

        private final long internalId;
        /**
         * The arguments come as internal id then external id, which is the reverse of the field
         * order.
         */
        public Synced(long internalId, String externalId) {
            this.internalId = internalId;
            this.externalId = externalId;
        }

        public final String getExternalId() {
            return externalId;
        }

        public final long getInternalId() {
            return internalId;
        }
    }
}
