/*
 * Builds the list behind CrashLocator.getDetectors. Each invoke constructs seven new detector
 * objects and passes them as one array to CollectionUtils.listOf.
 */
package com.instabug.crash.di;

import com.instabug.anr.AnrDetector;
import com.instabug.bganr.BackgroundAnrDetector;
import com.instabug.commons.Detector;
import com.instabug.commons.diagnostics.DiagnosticsDetector;
import com.instabug.crash.CrashDetector;
import com.instabug.early_crash.EarlyCrashDetector;
import com.instabug.fatalhangs.FatalHangsDetector;
import com.instabug.terminations.TerminationsDetector;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.FunctionBase;
import unnamed.RatingEvent;

final class DetectorsFactory extends FunctionBase implements RatingEvent {
    public static final DetectorsFactory INSTANCE = new DetectorsFactory();

    public DetectorsFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final List<Detector> invoke() {
        // The detector classes come from several packages (anr, bganr, commons diagnostics, crash,
        // early_crash, fatalhangs, terminations), so this list is where the crash module gathers
        // them into one list.
        return CollectionUtils.listOf(new Detector[]{
            new CrashDetector(),             // Crash
            new EarlyCrashDetector(),        // Early Crash
            new AnrDetector(),               // ANR
            new FatalHangsDetector(),        // Fatal Hangs
            new TerminationsDetector(),
            new BackgroundAnrDetector(),
            new DiagnosticsDetector()
        });
    }
}
