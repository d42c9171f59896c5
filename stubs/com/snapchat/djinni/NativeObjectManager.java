// Stand-in for Djinni's Java support class com.snapchat.djinni.NativeObjectManager (the Djinni
// support library is not served here). Same job as the real one: when a registered CppProxy
// becomes unreachable, its class's public static nativeDestroy(long) is called with its handle.
package com.snapchat.djinni;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class NativeObjectManager {
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    private static final Set<Cleaner> LIVE = Collections.synchronizedSet(new HashSet<>());

    private NativeObjectManager() {}

    private static final class Cleaner extends PhantomReference<Object> {
        final Method destroy;
        final long nativeRef;

        Cleaner(Object proxy, Method destroy, long nativeRef) {
            super(proxy, QUEUE);
            this.destroy = destroy;
            this.nativeRef = nativeRef;
        }
    }

    static {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Cleaner cleaner = (Cleaner) QUEUE.remove();
                    LIVE.remove(cleaner);
                    cleaner.destroy.invoke(null, cleaner.nativeRef);
                } catch (InterruptedException e) {
                    return;
                } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                    // One failed release must not stop the others.
                }
            }
        }, "NativeObjectManager");
        thread.setDaemon(true);
        thread.start();
    }

    public static void register(Object proxy, long nativeRef) {
        try {
            Method destroy = proxy.getClass().getMethod("nativeDestroy", long.class);
            LIVE.add(new Cleaner(proxy, destroy, nativeRef));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(proxy.getClass().getName() + " has no nativeDestroy(long)", e);
        }
    }
}
