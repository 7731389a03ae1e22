/*
 * Defines where use cases run. execute runs the work, notifyResponse and onError deliver a result
 * or a Throwable to a UseCaseCallback, and executeOnMainThread runs work on the main thread.
 */
package com.oblanor.android;

public interface UseCaseScheduler {
    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(
            final UseCase.UseCaseCallback<V> useCaseCallback, final Throwable throwable);

    void executeOnMainThread(Runnable runnable);
}
