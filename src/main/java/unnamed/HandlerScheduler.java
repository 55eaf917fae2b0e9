/*
 * Runs tasks on an Android Handler's thread as a Scheduler. scheduleDirect posts a task at once.
 * createWorker returns a HandlerWorker that sends delayed messages tagged with itself, so that
 * dispose can remove all of them in one call. Each task is wrapped in a ScheduledRunnable, which
 * can be removed on its own and passes any thrown error to RxErrorHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler
extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler = this.handler;
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
        // A zero delay converts to 0 ms, so the task is queued to run as soon as the Handler's
        // looper reaches it.
        handler.postDelayed(scheduled, timeUnit.toMillis(0L));
        return scheduled;
    }

    public static final class HandlerWorker
    extends Scheduler.Worker {
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            if (timeUnit == null) {
                throw new NullPointerException("unit == null");
            }
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, runnable);
            // The worker is set as the message obj so that removeCallbacksAndMessages(this) in
            // dispose can find the message by that token.
            Message message = Message.obtain(this.handler, scheduled);
            message.obj = this;
            // The delay is truncated to whole milliseconds. For example, 1500 microseconds becomes
            // 1 ms.
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
            // Checked a second time because dispose may run on another thread between the first
            // check and the send. In that case the message is removed and an empty disposable is
            // returned.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
            return scheduled;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class ScheduledRunnable
    implements Runnable,
    Disposable {
        public final Handler handler;
        public final Runnable task;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.task = runnable;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            // removeCallbacks drops this runnable if it is still queued. A run that has already
            // started is not stopped.
            this.handler.removeCallbacks(this);
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public final void run() {
            try {
                this.task.run();
            } catch (Throwable throwable) {
                RxErrorHandler.onError(throwable);
            }
        }
    }

}
