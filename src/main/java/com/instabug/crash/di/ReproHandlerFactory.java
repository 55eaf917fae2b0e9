/*
 * Factory singleton behind CrashLocator's repro handler Lazy holder; invoke builds a new
 * ReproModesHandler, which getReproHandler reads back through CrashLocator.INSTANCE.
 */
package com.instabug.crash.di;

import com.instabug.crash.configurations.ReproModesHandler;

import org.jetbrains.annotations.NotNull;

import unnamed.FunctionBase;
import unnamed.RatingEvent;

final class ReproHandlerFactory extends FunctionBase implements RatingEvent {
    public static final ReproHandlerFactory INSTANCE = new ReproHandlerFactory();

    public ReproHandlerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ReproModesHandler invoke() {
        return new ReproModesHandler();
    }
}
