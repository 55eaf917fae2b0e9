package com.instabug.commons.utils;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgumentChecks;
import unnamed.StringUtils;

public final class RateLimiterUtilsKt {

    /**
     * Checks whether the given ID has the "ratelimited_" prefix.
     *
     * @param id The ID string to check.
     * @return True if the ID starts with "ratelimited_", false otherwise.
     */
    public static final boolean hasRateLimitedPrefix(@NotNull String id) {
        // This runs before the prefix test, so a null id is rejected instead of being matched.
        ArgumentChecks.checkNotNullParameter(id, "id");
        return StringUtils.startsWith(id, "ratelimited_", true);
    }
}
