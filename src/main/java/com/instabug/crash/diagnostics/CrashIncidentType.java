/*
 * Describes crash incidents for calibration diagnostics with the fixed name "crash" and the shared
 * CrashReportingPredicate, whose invoke returns whether crash reporting is enabled in
 * CrashLocator's configurations.
 */
package com.instabug.crash.diagnostics;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import org.jetbrains.annotations.NotNull;

import unnamed.RatingEvent;

public final class CrashIncidentType implements CalibrationDiagnosticEvent.IncidentType {
    
    @NotNull
    private final String diagnosticsName = "crash";

    @NotNull
    private final RatingEvent reportingPredicate = CrashReportingPredicate.INSTANCE;

    @Override
    @NotNull
    public String getDiagnosticsName() {
        return diagnosticsName;
    }

    @Override
    @NotNull
    public RatingEvent getReportingPredicate() {
        return reportingPredicate;
    }
}
