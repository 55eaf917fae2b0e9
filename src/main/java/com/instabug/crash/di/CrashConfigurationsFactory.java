/*
 * Factory singleton with no state whose INSTANCE backs CrashLocator's configurations Lazy holder;
 * each invoke builds a new CrashConfigurationsImpl, which CrashLocator returns cast to
 * CrashConfigurations.
 */
package com.instabug.crash.di;

import com.instabug.crash.configurations.CrashConfigurationsImpl;

import org.jetbrains.annotations.NotNull;

import unnamed.FunctionBase;
import unnamed.RatingEvent;

final class CrashConfigurationsFactory extends FunctionBase implements RatingEvent {
    public static final CrashConfigurationsFactory INSTANCE = new CrashConfigurationsFactory();

    public CrashConfigurationsFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final CrashConfigurationsImpl invoke() {
        return new CrashConfigurationsImpl();
    }
}
