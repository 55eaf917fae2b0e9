/*
 * Maps the integer stored under key 6 of a repro-modes map onto two flags on the crash settings
 * provider: repro steps and repro screenshots.
 */
package com.instabug.crash.configurations;

import com.instabug.crash.di.CrashLocator;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;
import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import unnamed.ArgumentChecks;

public final class ReproModesHandler implements ReproRuntimeConfigurationsHandler {

    @Override
    public void handle(@NotNull Map modesMap) {
        ArgumentChecks.checkNotNullParameter(modesMap, "modesMap");
        Integer mode = (Integer) modesMap.get(6);
        if (mode != null) {
            int modeValue = mode.intValue();
            ReproConfigurationsProvider provider = CrashLocator.getCrashSettings();
            // For example, 0 turns both off, 1 enables steps only, and 2 or more enables both; a
            // missing key changes nothing.
            provider.setReproStepsEnabledSDK(modeValue > 0);
            provider.setReproScreenShotsEnabledSDK(modeValue > 1);
        }
    }
}
