/*
 * Supplies thread pool size limits by passing fixed base values through the injected
 * LimitConstraintApplier: 200 for both the IO max and core max pool sizes, and 100 for the
 * background core pool size. Each getter returns the applier's result for its base value on every
 * call, not the raw constant, and the applier is null-checked once at construction.
 */
package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgumentChecks;

public final class ThreadPoolLimits implements ThreadLimits {

    private static final int BACKGROUND_CORE_POOL_SIZE = 100;

    private static final int IO_MAX_POOL_SIZE = 200;

    private static final int CORE_MAX_POOL_SIZE = 200;

    private final LimitConstraintApplier constraintApplier;

    public ThreadPoolLimits(@NotNull LimitConstraintApplier limitConstraintApplier) {
        ArgumentChecks.checkNotNullParameter(limitConstraintApplier, "limitConstraintApplier");
        this.constraintApplier = limitConstraintApplier;
    }

    @Override
    public int getIoMaxPoolSize() {
        return constraintApplier.applyConstraints(IO_MAX_POOL_SIZE);
    }

    @Override
    public int getBackgroundCorePoolSize() {
        return constraintApplier.applyConstraints(BACKGROUND_CORE_POOL_SIZE);
    }

    @Override
    public int getCoreMaxPoolSize() {
        return constraintApplier.applyConstraints(CORE_MAX_POOL_SIZE);
    }
}
