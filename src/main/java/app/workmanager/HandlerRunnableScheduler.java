package app.workmanager;

import android.os.Handler;
import android.os.Looper;

import androidx.work.RunnableScheduler;

import handlers.HandlerFactory;

/**
 * A {@link RunnableScheduler} that posts runnables to the main thread
 * using a {@link Handler}.
 */

public class HandlerRunnableScheduler implements RunnableScheduler {
    /**
     * Every runnable runs on the main thread, so scheduled work delays UI handling while it runs.
     */
    private final Handler handler = HandlerFactory.create(Looper.getMainLooper());

    @Override
    public void scheduleWithDelay(long delayTime, Runnable runnable) {
        // The delay is in milliseconds, as with Handler.postDelayed.
        handler.postDelayed(runnable, delayTime);
    }

    @Override
    public void cancel(Runnable runnable) {
        // Removes every pending post of this same runnable instance.
        handler.removeCallbacks(runnable);
    }
}
