/*
 * Groups small static helpers for hashing, string building, map copying, SQLite errors and
 * shutting down a closeable or executor, with one callback object that implements several listener
 * interfaces and forwards each call to a single library method. The kind chosen at construction
 * matters only in run(Expected), where kind 5 goes to a different target than every other value;
 * the other callbacks ignore it.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;

import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;

public final class CallbackAdapter5
        implements VoidRunnable,
                EventsServiceResponseCallback,
                FeatureStateOperationCallback,
                SourceRemovedCallback,
                Interpolator,
                ProgressListener
{

    public final int kind;

    public CallbackAdapter5(final int i) {
        this.kind = i;
    }

    /**
     * Adds i to the hash of j and multiplies by i0; for j = 1, i = 2, i0 = 31 the hash of 1 is 1,
     * so the result is (1 + 2) * 31 = 93, and large products wrap around silently.
     */
    public static int hashCombine(
            final long j, final int i, final int i0) {
        return (Long.hashCode(j) + i) * i0;
    }

    /**
     * i only sets the builder's starting capacity and never appears in the text, so (16, 7, "id")
     * gives "id7".
     */
    public static String concatWithCapacity(
            final int i, final int j, final String s) {
        return new StringBuilder(i).append(s).append(j).toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    public static StringBuilder concatStrings(
            final String s, final String s0, final String s1) {
        return new StringBuilder(s).append(s0).append(s1);
    }

    /**
     * Copies the map first, so later changes to the argument do not show through the returned
     * read-only view.
     */
    public static Map unmodifiableCopy(final HashMap hashmap) {
        return Collections.unmodifiableMap(new HashMap(hashmap));
    }

    /**
     * The return statement is reached only if throwSQLiteException returns normally.
     */
    public static KotlinNothingValueException throwSqlError(
            final int i, final String s) {
        SQLite.throwSQLiteException(i, s);
        return new KotlinNothingValueException();
    }

    /**
     * An AutoCloseable argument is just closed; otherwise it must be an ExecutorService, or an
     * IllegalArgumentException is thrown.
     */
    public static void closeResource(
            final SQLiteStatement sqliteStatement) throws Exception {
        if (sqliteStatement instanceof AutoCloseable) {
            sqliteStatement.close();
            return;
        }
        if (!(sqliteStatement instanceof ExecutorService)) {
            throw new IllegalArgumentException();
        }
        final ExecutorService executorService = (ExecutorService) sqliteStatement;
        // The shared common pool is left running; any other executor is shut down and waited on
        // until it terminates.
        if (executorService != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (!isTerminated) {
                executorService.shutdown();
                int i = 0;
                while (!isTerminated) {
                    try {
                        isTerminated =
                                executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow while the loop keeps
                        // waiting, and i records it so the thread's interrupt flag is restored
                        // once the executor has terminated.
                        if (i == 0) {
                            executorService.shutdownNow();
                            i = 1;
                        }
                    }
                }
                if (i != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void accept(final Object obj) {
        final Throwable th = (Throwable) obj;
        com.instabug.bug.c.b(th);
    }

    @Override
    public final float getInterpolation(final float v) {
        return Transition.b(v);
    }

    @Override
    public final void run() {
        Instabug.y();
    }

    @Override
    public final void run(final Expected expected) {
        switch (this.kind) {
            case 5:
                MapTelemetryImpl.b(expected);
                return;
            default:
                MapboxMap.j(expected);
                return;
        }
    }

    @Override
    public final void run(final SourceRemoved sourceRemoved) {
        NativeObserver.m(sourceRemoved);
    }
}
