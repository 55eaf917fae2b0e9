/*
 * Predicate with no state, used by CrashIncidentType; each invoke reads isCrashReportingEnabled
 * from CrashLocator.getCrashConfigurations() at call time, not at construction.
 */
package com.instabug.crash.diagnostics;

import com.instabug.crash.di.CrashLocator;

import org.jetbrains.annotations.NotNull;

import unnamed.FunctionBase;
import unnamed.RatingEvent;

final class CrashReportingPredicate extends FunctionBase implements RatingEvent {
    public static final CrashReportingPredicate INSTANCE = new CrashReportingPredicate();

    public CrashReportingPredicate() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        return CrashLocator.getCrashConfigurations().isCrashReportingEnabled();
    }
}
