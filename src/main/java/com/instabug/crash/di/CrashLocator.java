/*
 * Static service locator for the crash module. The detector list, crash configurations, crash
 * settings provider and repro modes handler sit in Lazy holders built from this package's factory
 * singletons, and each read casts the held value. Other services are forwarded from CommonsLocator
 * or built anew per call. createNetworkWorker assembles a CrashNetworkWorkerImpl from the
 * application context, a networking single-thread executor requested under "CRASH", the network
 * state provider and the crash settings manager. It returns null when Instabug has no application
 * context. getReproHandler is the only instance method, reached through INSTANCE.
 */
package com.instabug.crash.di;

import android.content.Context;

import com.instabug.commons.Detector;
import com.instabug.commons.configurations.CommonsSettings;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.DetectorsListenersRegistry;
import com.instabug.crash.configurations.CrashConfigurations;
import com.instabug.crash.configurations.CrashSettingsProvider;
import com.instabug.crash.configurations.DefaultCrashSettings;
import com.instabug.crash.configurations.ReproModesHandler;
import com.instabug.crash.network.CrashNetworker;
import com.instabug.crash.network.CrashNetworkWorkerImpl;
import com.instabug.crash.network.NetworkStateProvider;
import com.instabug.crash.settings.CrashSettingsManager;
import com.instabug.library.Instabug;
import com.instabug.library.SpansCacheDirectory;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.ExecutorService;

import unnamed.ArgumentChecks;
import unnamed.Lazy;
import unnamed.LazyKt;

public final class CrashLocator {

    @NotNull
    public static final CrashLocator INSTANCE = new CrashLocator();

    /**
     * Holds the detector list; getDetectors casts its value, so the factory must produce a List of
     * Detector.
     */
    private static final Lazy detectorsLazy = LazyKt.lazy(DetectorsFactory.INSTANCE);
    private static final Lazy configurationsLazy = LazyKt.lazy(CrashConfigurationsFactory.INSTANCE);
    private static final Lazy settingsLazy = LazyKt.lazy(CrashSettingsFactory.INSTANCE);
    private static final Lazy reproHandlerLazy = LazyKt.lazy(ReproHandlerFactory.INSTANCE);

    private CrashLocator() {}

    @NotNull
    public static final CommonsSettings getCommonsSettings() {
        // Builds a new DefaultCrashSettings on every call rather than sharing one instance.
        return new DefaultCrashSettings();
    }

    @NotNull
    public static final CrashConfigurations getCrashConfigurations() {
        return (CrashConfigurations) configurationsLazy.getValue();
    }

    @NotNull
    public static final DetectorsListenersRegistry getDetectorsRegistry() {
        return CommonsLocator.INSTANCE.getDetectorsListenersRegistry();
    }

    @Nullable
    public static final CrashNetworker createNetworkWorker() {
        Context context = Instabug.getApplicationContext();
        // Without a context no worker is built, so callers must handle a null result.
        if (context == null) return null;

        ExecutorService executorService = PoolProvider.getNetworkingSingleThreadExecutorService("CRASH");
        ArgumentChecks.checkNotNullExpressionValue(executorService, "getNetworkingSingleThrea\u2026e(IBGNetworkWorker.CRASH)");

        NetworkStateProvider networkStateProvider = NetworkStateProvider.getInstance();
        ArgumentChecks.checkNotNullExpressionValue(networkStateProvider, "getInstance()");

        CrashSettingsManager crashSettings = CrashSettingsManager.getInstance();
        ArgumentChecks.checkNotNullExpressionValue(crashSettings, "getInstance()");

        return new CrashNetworkWorkerImpl(executorService, context, networkStateProvider, crashSettings);
    }

    @NotNull
    public static final CrashSettingsProvider getCrashSettings() {
        // The settings factory builds a ReproSettingsProvider, so that type must be a
        // CrashSettingsProvider or this cast throws ClassCastException.
        return (CrashSettingsProvider) settingsLazy.getValue();
    }

    @NotNull
    public static final List<Detector> getDetectors() {
        return (List<Detector>) detectorsLazy.getValue();
    }

    @NotNull
    public static final ReproConfigurationsProvider getReproConfigurationsProvider() {
        // Unlike getCrashSettings, this returns the provider held by CommonsLocator, not the crash
        // module's own Lazy one.
        return CommonsLocator.getConfigurationsProvider();
    }

    @NotNull
    public final ReproModesHandler getReproHandler() {
        return (ReproModesHandler) reproHandlerLazy.getValue();
    }

    @NotNull
    public static final SpansCacheDirectory getReproScreenshotsCache() {
        return CommonsLocator.INSTANCE.getReproScreenshotsCacheDir();
    }
}
