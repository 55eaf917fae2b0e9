package unnamed;

/**
 * Final subclass adding nothing to AnalyticsEvent; all behaviour is inherited.
 */
public final class GizmoRecordBase
        extends AnalyticsEvent {}
