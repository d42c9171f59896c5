/*
 * Shared constants and the thread pool on which Process runs start.
 */
package com.gardalix.audio.pipeline;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AudioPipeKt {

    public static final int BYTERATE_16_BIT = 2;

    static float PROGRESS_CORRECTION = 0.000001f;

    /**
     * completable pipe will return this progress value on process end
     */
    public static final float COMPLETE_PROGRESS_VALUE = 1.0f;

    /**
     * Leaves one core free, but never goes below one thread: 8 cores give 7, and 1 core gives 1.
     */
    private static final int POOL_SIZE = Math.max(1, Runtime.getRuntime().availableProcessors() - 1);

    /**
     * Core and max sizes are equal and the queue is unbounded, so extra tasks wait in the queue
     * instead of adding threads.
     */
    static final ThreadPoolExecutor audioPipeThreadPool = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    static {
        // Lets even core threads exit after 5 idle seconds, so an idle pool holds no threads.
        audioPipeThreadPool.allowCoreThreadTimeOut(true);
    }
}
