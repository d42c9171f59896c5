/*
 * Callback contract that a Process uses to report progress, completion and errors, and to register
 * a cancel hook.
 */
package com.gardalix.audio.pipeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AsyncEmitter<T> {
    void onCancel(Function0<Unit> cancelAction);

    void onProgress(T object);

    void onComplete(T object);

    void onError(Throwable t);
}
