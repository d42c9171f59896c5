/*
 * Keeps an ordered list of listeners in which the last one holds internal focus and earlier ones
 * wait to get it back. request moves a caller to the end and tells the previous holder it lost
 * focus. abandon drops a listener and, if that listener held focus, tells the new last one it
 * gained focus. Both run under one lock, and listeners are called while the lock is held.
 */
package com.gardalix.audio.io.controller;

import com.gardalix.audio.io.controller.api.InternalAudioFocusManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;

import logging.Logger2;

public final class InternalAudioFocusManagerImpl implements InternalAudioFocusManager {

    private final ArrayList<InternalAudioFocusManager.Listener> listeners = new ArrayList<>();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void request(final InternalAudioFocusManager.Listener l) {
        Lock lock = this.lock;
        lock.lock();

        try {
            // When the list is empty, l is simply added; the first requester gets no gain
            // callback.
            InternalAudioFocusManager.Listener lastListener = (InternalAudioFocusManager.Listener) CollectionsKt.lastOrNull(this.listeners);
            if (lastListener == null) {
                this.listeners.add(l);
            } else if (!lastListener.equals(l)) {
                // The requester moves to the end of the list (the focus holder) before the previous
                // holder is told it lost focus; abandon gives focus back to it.
                CollectionsKt.retainAll(this.listeners, it -> !it.equals(l));
                this.listeners.add(l);
                Logger2.info("Focus:: internal focus loss for: " + lastListener + " [" + Thread.currentThread().getName() + "]");
                // The lock is reentrant, so a listener may call request or abandon from this
                // callback on the same thread, while other threads wait until it returns.
                lastListener.onInternalFocusChange(false);
            } else {
                Logger2.debug("Focus:: internal focus requested again by focused listener");
            }
        } finally {
            lock.unlock();
        }

    }

    @Override
    public void abandon(final InternalAudioFocusManager.Listener l) {
        Lock lock = this.lock;
        lock.lock();

        try {
            InternalAudioFocusManager.Listener lastListener = (InternalAudioFocusManager.Listener) CollectionsKt.lastOrNull(this.listeners);
            // Only the first equal entry is removed; request never leaves duplicates, because it
            // clears l before appending it.
            if (this.listeners.contains(l)) {
                this.listeners.remove(l);
            }

            // Example: with [A, B, C] and C holding focus, abandon(C) leaves [A, B] and B gains
            // focus, while abandon(A) leaves [B, C] and calls no one.
            if (Objects.equals(lastListener, l)) {
                lastListener = (InternalAudioFocusManager.Listener) CollectionsKt.lastOrNull(this.listeners);
                if (lastListener != null) {
                    Logger2.info("Focus:: internal focus gain for: " + lastListener + " [" + Thread.currentThread().getName() + "]");
                    lastListener.onInternalFocusChange(true);
                }
            }
        } finally {
            lock.unlock();
        }

    }
}
