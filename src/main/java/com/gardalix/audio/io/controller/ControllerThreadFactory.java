/*
 * ThreadFactory whose threads all come from AudioIoDevicesControllerCoreKt.newDaemonThread, so an
 * executor can be given it.
 */
package com.gardalix.audio.io.controller;

import java.util.concurrent.ThreadFactory;

public final class ControllerThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(final Runnable runnable) {
        return AudioIoDevicesControllerCoreKt.newDaemonThread(runnable);
    }

}
