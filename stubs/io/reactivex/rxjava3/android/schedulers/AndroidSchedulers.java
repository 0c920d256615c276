// Stand-in for RxAndroid 3 (io.reactivex.rxjava3.android.schedulers): a Scheduler that runs work on the main Looper.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        @Override
        public Worker createWorker() { return new MainWorker(); }
    };

    public static Scheduler mainThread() { return MAIN; }

    private static final class MainWorker extends Scheduler.Worker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // There is no null check on run and no RxJavaPlugins.onSchedule hook here; RxAndroid
            // throws NullPointerException for a null run and passes run through that hook.
            if (disposed) return Disposable.disposed();
            Runnable task = () -> { if (!disposed) run.run(); };
            handler.postAtTime(task, this, SystemClock.uptimeMillis() + Math.max(0, unit.toMillis(delay)));
            return Disposable.fromRunnable(() -> handler.removeCallbacks(task));
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() { return disposed; }
    }
}
