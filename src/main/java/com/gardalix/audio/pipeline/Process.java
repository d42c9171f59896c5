/*
 * Base for an asynchronous job that reports ProcessedAudio results to a single subscriber.
 * subscribe stores the emitter, registers a cancel hook that clears it, and runs the subclass's
 * start on the shared pool. start reports through sendProgress, sendSuccess and sendError. A null
 * subscriber means cancelled, so sends after a cancel are dropped. Success goes out at most once,
 * with progress set to COMPLETE_PROGRESS_VALUE.
 */
package com.gardalix.audio.pipeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class Process<T> {

    /**
     * volatile because the cancel hook may clear it on another thread while start runs on a pool
     * thread.
     */
    private volatile AsyncEmitter<? super ProcessedAudio<T>> subscriber;

    private boolean isSuccessSent;

    private void addSubscriber(AsyncEmitter<? super ProcessedAudio<T>> emitter) {
        subscriber = emitter;
        subscriber.onCancel(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                subscriber = null;
                return Unit.INSTANCE;
            }
        });
    }

    public abstract void start();

    public final void subscribe(AsyncEmitter<? super ProcessedAudio<T>> emitter) {
        // A second subscribe is ignored while one is active. After a cancel the field is null
        // again, so subscribing again runs start again.
        if (subscriber != null) {
            return;
        }

        addSubscriber(emitter);

        AudioPipeKt.audioPipeThreadPool.execute(new Runnable() {
            @Override
            public final void run() {
                start();
            }
        });
    }

    public final boolean isCancelled() {
        return subscriber == null;
    }

    public final void sendError(Exception e) {
        // Reads the field once into a local, so a cancel between the check and the call cannot
        // make the call land on null.
        AsyncEmitter<? super ProcessedAudio<T>> emitter = subscriber;
        if (emitter != null) {
            emitter.onError(e);
        }
    }

    public final void sendProgress(T converted, float progress) {
        AsyncEmitter<? super ProcessedAudio<T>> emitter = subscriber;
        if (emitter != null) {
            emitter.onProgress(new ProcessedAudio<>(converted, progress));
        }
    }

    public final void sendSuccess(T convertedAudio) {

        // A null result is reported as an error instead of a completion.
        if (convertedAudio == null) {
            sendError(new NullPointerException("Object is null in sendProgress"));
            return;
        }

        if (!isSuccessSent && subscriber != null) {
            ProcessedAudio<T> processedAudio = new ProcessedAudio<T>(convertedAudio, AudioPipeKt.COMPLETE_PROGRESS_VALUE);
            AsyncEmitter<? super ProcessedAudio<T>> emitter = subscriber;
            if (emitter != null) {
                ((AsyncEmitter) emitter).onComplete(processedAudio);
            }
            // Set even if a cancel cleared the emitter between the two checks, so a later call
            // sends nothing.
            isSuccessSent = true;
        }
    }

    /**
     * @return true if success result already was sent successfully
     */
    public final boolean isSuccessSent() {
        return isSuccessSent;
    }
}
