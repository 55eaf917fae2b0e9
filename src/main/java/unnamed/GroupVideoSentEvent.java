/*
 * Final subclass of AnalyticsEvent that adds no members of its own.
 */
package unnamed;

public final class GroupVideoSentEvent
        extends AnalyticsEvent {}
