/*
 * Tracks which external audio devices are connected and reduces them to one AudioRoute of input
 * and output kinds, published through a StateFlow. The constructor reads the current device list
 * once to seed the state. After register(), an AudioDeviceCallback on a dedicated HandlerThread
 * keeps that state current. Each device is classified by getSimpleDeviceType, and its id goes into
 * or out of the ins or outs of the analog, bluetooth or usb WiredRoute, depending on whether it is
 * a sink. inferRoute then rebuilds the whole route from which of those six collections hold ids.
 */
package com.gardalix.audio.io.controller;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.gardalix.audio.io.controller.api.AudioRoute;
import com.gardalix.audio.io.controller.api.AudioRouteProvider;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import logging.Logger2;

public final class AudioRouteProviderImpl implements AudioRouteProvider {

    private final Context context;
    private final AudioManager aManager;
    private HandlerThread handlerThread;
    /**
     * These three holders are the only state inferRoute reads; built-in, Arcane and Unknown
     * devices are logged but never stored.
     */
    private final WiredRoute analog = new WiredRoute();
    private final WiredRoute bluetooth = new WiredRoute();
    private final WiredRoute usb = new WiredRoute();
    /**
     * _route is the writable flow, and audioRoute is the same object handed out only under the
     * read-only StateFlow type.
     */
    private final MutableStateFlow<AudioRoute> _route;
    private final StateFlow<AudioRoute> audioRoute;
    /**
     * Both handlers apply every device in the batch first and only then infer and publish once, so
     * a batch of several devices gives one route update rather than one per device.
     */
    private final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] infos) {
            // A null batch returns before inferRoute, so nothing is published.
            if (infos == null) {
                return;
            }

            AudioRouteProviderImpl provider = AudioRouteProviderImpl.this;
            AudioDeviceInfo[] devices = infos;
            int count = infos.length;

            for(int i = 0; i < count; ++i) {
                AudioDeviceInfo dev = devices[i];
                provider.checkAddedDevice(dev);
            }

            provider = AudioRouteProviderImpl.this;
            provider.notifyRoute(provider.inferRoute());
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] infos) {
            if (infos == null) {
                return;
            }

            AudioRouteProviderImpl provider = AudioRouteProviderImpl.this;
            AudioDeviceInfo[] devices = infos;
            int count = infos.length;

            for(int i = 0; i < count; ++i) {
                AudioDeviceInfo dev = devices[i];
                provider.checkRemovedDevice(dev);
            }

            provider = AudioRouteProviderImpl.this;
            provider.notifyRoute(provider.inferRoute());
        }
    };

    /**
     * Guards register and unregister so repeated calls do nothing and the callback is registered
     * at most once at a time.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);

    public AudioRouteProviderImpl(Context context) {
        this.context = context;
        Object systemService = context.getSystemService(AudioManager.class);
        // A missing AudioManager fails construction at once with IllegalArgumentException.
        if (systemService == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            this.aManager = (AudioManager)systemService;
        }
        // initRoute must run after aManager is assigned, because it queries the device list; the
        // WiredRoute fields already exist from their initializers by this point.
        this._route = StateFlowKt.MutableStateFlow(initRoute());
        this.audioRoute = this._route;
    }

    @Override
    public StateFlow<AudioRoute> getAudioRoute() {
        return this.audioRoute;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void register() {
        // getAndSet flips the flag and returns the old value in one step, so only the first of
        // repeated or concurrent calls creates a thread.
        if (!this.registered.getAndSet(true)) {
            HandlerThread thread = new HandlerThread("Audio route notifications");
            thread.start();
            // Callbacks are delivered on this thread's looper, so the holder changes and route
            // updates they make run off the caller's thread.
            this.aManager.registerAudioDeviceCallback(this.deviceCallback, new Handler(thread.getLooper()));
            this.handlerThread = thread;
        }
    }

    @Override
    public void unregister() {
        // Only a registered provider tears down; quitSafely lets messages already queued on the
        // looper finish before the thread ends, and a later register() starts a fresh thread.
        if (this.registered.getAndSet(false)) {
            this.aManager.unregisterAudioDeviceCallback(this.deviceCallback);
            HandlerThread thread = this.handlerThread;
            if (thread != null) {
                thread.quitSafely();
            }

        }
    }

    /**
     * Collapses a set of kinds to one: empty gives Onboard, exactly one gives that kind, and two
     * or more give Multiple.
     */
    private final AudioRoute.Type inferRouteType(Set<? extends AudioRoute.Type> set) {
        AudioRoute.Type type;
        if (!set.isEmpty()) {
            if (set.size() > 1) {
                type = AudioRoute.Type.Multiple;
            } else {
                type = (AudioRoute.Type) CollectionsKt.single((Iterable) set);
            }
        } else {
            type = AudioRoute.Type.Onboard;
        }

        return type;
    }

    /**
     * Inputs and outputs are judged separately. Example: headphones (type 4, so an analog sink)
     * plus an A2DP Bluetooth sink (type 8) and no external inputs give outSet {Analog, Bluetooth}
     * and an empty inSet, so the route is (Onboard, Multiple).
     */
    private final AudioRoute inferRoute() {
        Set<AudioRoute.Type> inSet = new LinkedHashSet<>();
        if (!this.analog.getIns().isEmpty()) {
            inSet.add(AudioRoute.Type.Analog);
        }

        if (!this.bluetooth.getIns().isEmpty()) {
            inSet.add(AudioRoute.Type.Bluetooth);
        }

        if (!this.usb.getIns().isEmpty()) {
            inSet.add(AudioRoute.Type.Usb);
        }

        AudioRoute.Type input = this.inferRouteType(inSet);
        Set<AudioRoute.Type> outSet = new LinkedHashSet<>();
        if (!this.analog.getOuts().isEmpty()) {
            outSet.add(AudioRoute.Type.Analog);
        }

        if (!this.bluetooth.getOuts().isEmpty()) {
            outSet.add(AudioRoute.Type.Bluetooth);
        }

        if (!this.usb.getOuts().isEmpty()) {
            outSet.add(AudioRoute.Type.Usb);
        }

        AudioRoute.Type output = this.inferRouteType(outSet);
        return new AudioRoute(input, output);
    }

    /**
     * Called from the constructor before _route exists, so it returns the seed value instead of
     * going through notifyRoute.
     */
    private final AudioRoute initRoute() {
        // 3: both inputs and outputs
        AudioDeviceInfo[] devs = this.aManager.getDevices(3);

        for(int i = 0; i < devs.length; ++i) {
            AudioDeviceInfo dev = devs[i];
            this.checkAddedDevice(dev);
        }

        AudioRoute initialRoute = this.inferRoute();
        Logger2.info("Route:: inited value: " + initialRoute);
        return initialRoute;
    }

    private final void notifyRoute(AudioRoute route) {
        Logger2.debug("--> Route:: inferred is: " + route + " [" + Thread.currentThread().getName() + "]");
        // setValue on a MutableStateFlow skips a value equal to the current one, so collectors see
        // an update only when the inferred route changes.
        this._route.setValue(route);
    }

    public final void checkAddedDevice(AudioDeviceInfo dev) {
        AudioRouteProviderImpl.DeviceType deviceType = this.getSimpleDeviceType(dev.getType());
        // Only Wired, Bluetooth and Usb devices are stored: the id goes in outs when the device is
        // a sink and in ins otherwise.
        switch (deviceType) {
            case Wired:
                Logger2.info("Route:: Added ANALOG - " + AudioRouteProviderImplKt.infoString(dev));
                (dev.isSink() ? this.analog.getOuts() : this.analog.getIns()).add(dev.getId());
                break;
            case Bluetooth:
                Logger2.info("Route:: Added BT - " + AudioRouteProviderImplKt.infoString(dev));
                (dev.isSink() ? this.bluetooth.getOuts() : this.bluetooth.getIns()).add(dev.getId());
                break;
            case Usb:
                Logger2.info("Route:: Added USB - " + AudioRouteProviderImplKt.infoString(dev));
                (dev.isSink() ? this.usb.getOuts() : this.usb.getIns()).add(dev.getId());
                break;
            case BuiltIn:
            case Arcane:
            case Unknown:
                Logger2.verbose("Route:: " + deviceType + " added - " + AudioRouteProviderImplKt.infoString(dev));
                break;
        }

    }

    public final void checkRemovedDevice(AudioDeviceInfo dev) {
        AudioRouteProviderImpl.DeviceType deviceType = this.getSimpleDeviceType(dev.getType());
        // Mirrors checkAddedDevice, so the same kind and direction select the collection the id
        // was put into.
        switch (deviceType) {
            case Wired:
                Logger2.info("Route:: Removed WIRED - " + AudioRouteProviderImplKt.infoString(dev));
                (dev.isSink() ? this.analog.getOuts() : this.analog.getIns()).remove(dev.getId());
                break;
            case Bluetooth:
                Logger2.info("Route:: Removed BT - " + AudioRouteProviderImplKt.infoString(dev));
                (dev.isSink() ? this.bluetooth.getOuts() : this.bluetooth.getIns()).remove(dev.getId());
                break;
            case Usb:
                Logger2.info("Route:: Removed USB - " + AudioRouteProviderImplKt.infoString(dev));
                (dev.isSink() ? this.usb.getOuts() : this.usb.getIns()).remove(dev.getId());
                break;
            case BuiltIn:
            case Arcane:
            case Unknown:
                Logger2.verbose("Route:: " + deviceType + " removed - " + AudioRouteProviderImplKt.infoString(dev));
                break;
        }

    }

    /**
     * Buckets the platform type code, using the labels typeString gives for the same codes. 3, 4,
     * 5 and 19 (Headset, Headphones, Line Analog, AUX Line) are Wired. 7, 8, 26, 27 and 30 (both
     * Bluetooth modes and the three BLE kinds) are Bluetooth. 11, 12 and 22 (USB, USB Accessory,
     * USB Headset) are Usb. Codes not listed, such as 28, become Unknown.
     */
    public final AudioRouteProviderImpl.DeviceType getSimpleDeviceType(int type) {
        AudioRouteProviderImpl.DeviceType deviceType;
        switch (type) {
            case 1:
            case 2:
            case 15:
            case 16:
            case 18:
            case 24:
            case 25:
                deviceType = AudioRouteProviderImpl.DeviceType.BuiltIn;
                break;
            case 3:
            case 4:
            case 5:
            case 19:
                deviceType = AudioRouteProviderImpl.DeviceType.Wired;
                break;
            case 6:
            case 9:
            case 10:
            case 13:
            case 14:
            case 17:
            case 20:
            case 21:
            case 23:
            case 29:
            case 31:
                deviceType = AudioRouteProviderImpl.DeviceType.Arcane;
                break;
            case 7:
            case 8:
            case 26:
            case 27:
            case 30:
                deviceType = AudioRouteProviderImpl.DeviceType.Bluetooth;
                break;
            case 11:
            case 12:
            case 22:
                deviceType = AudioRouteProviderImpl.DeviceType.Usb;
                break;
            default:
                deviceType = AudioRouteProviderImpl.DeviceType.Unknown;
        }

        return deviceType;
    }

    public static enum DeviceType {
        BuiltIn,
        Wired,
        Bluetooth,
        Usb,
        Arcane,
        Unknown;
    }
}
