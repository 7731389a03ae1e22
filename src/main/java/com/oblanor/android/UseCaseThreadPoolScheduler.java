/*
 * Runs use-case work on a bounded thread pool and delivers results through Android Handlers.
 * Background work goes to the executor, executeOnMainThread posts to the main looper, and success
 * and error callbacks are posted to the handler of the thread that built the scheduler.
 */
package com.oblanor.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    /**
     * Bound to the constructing thread's Looper, so the scheduler must be built on a thread that
     * has one, and callbacks posted here run on that thread.
     */
    private final Handler mHandler = new Handler();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private static final int POOL_SIZE = 2;
    private static final int MAX_POOL_SIZE = 4;
    private static final int TIMEOUT = 30;

    private ThreadPoolExecutor mThreadPoolExecutor;

    public UseCaseThreadPoolScheduler() {
        // With 2 core threads, at most 4 threads and a 2-slot queue, tasks 1–2 start core threads,
        // tasks 3–4 wait in the queue, and tasks 5–6 add extra threads that end after 30 s idle. A
        // seventh task while all of these are busy is rejected by the default abort policy.
        mThreadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE, TIMEOUT, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(POOL_SIZE));
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    @Override
    public void executeOnMainThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                                 final UseCase.UseCaseCallback<V> useCaseCallback) {
        // Posts rather than calls directly, so onSuccess runs later on mHandler's thread, never on
        // the worker thread.
        mHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(
            final UseCase.UseCaseCallback<V> useCaseCallback, final Throwable throwable) {
        mHandler.post(() -> useCaseCallback.onError(throwable));
    }
}
