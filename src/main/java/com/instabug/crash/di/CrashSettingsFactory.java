/*
 * Factory singleton behind CrashLocator's settings Lazy holder; invoke creates a new
 * ReproSettingsProvider, which getCrashSettings reads back cast to CrashSettingsProvider.
 */
package com.instabug.crash.di;

import com.instabug.crash.configurations.ReproSettingsProvider;

import org.jetbrains.annotations.NotNull;

import unnamed.FunctionBase;
import unnamed.RatingEvent;

final class CrashSettingsFactory extends FunctionBase implements RatingEvent {
    public static final CrashSettingsFactory INSTANCE = new CrashSettingsFactory();

    public CrashSettingsFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ReproSettingsProvider invoke() {
        return new ReproSettingsProvider();
    }
}
