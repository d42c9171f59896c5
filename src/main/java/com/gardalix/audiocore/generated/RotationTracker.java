package com.gardalix.audiocore.generated;

/**
 * RotationTracker is used to retrieve angle from the rotary interaction in given gearing and angle range.
 * It measures an interaction of the pointing device which is rotating around given center.
 */
public abstract class RotationTracker {
    /** Set a point around which the rotary control is rotating. */
    public abstract void setPivotPoint(double x, double y);

    /** Init rotation. It has to be called before update. */
    public abstract void start(double x, double y);

    /** Update it is providing current angle based on interaction motion around the pivot point. */
    public abstract double update(double x, double y);

    /** Set current angle. */
    public abstract void setCurrentAngle(double angle);

    /** Through this interface you can get the internal current angle. This is angle value used by rotary control. */
    public abstract double getCurrentAngle();

    /** Set gearing for rotary control. This is multiplier of the delta angle. */
    public abstract void setGearing(double gearing);

    /**
     * Set the angle limits. Rotation will be clamped between min and max measured in the units (degrees or radians)
     * set by setUseDegrees method.
     * */
    public abstract void setAngleLimits(double min, double max);

    /**
     * Enable or disable degree units while setting the angles
     * (false will use radians)
     * */
    public abstract void setUseDegrees(boolean useDegrees);

    /**
     * Set a minimal radius from the pivot, before starting the calculation.
     * Region smaller than this one will not be used as a valid region for the tracking.
     * */
    public abstract void setMinTrackingRadius(double radius);

    /**
     * Helper to get the distance from the pivot point.
     * The distance from the pivot point can be compared to the minTrackingRadius value.
     * */
    public abstract double getDistanceToPivot(double x, double y);

    /**
     * Returns a new tracker backed by a native object. Set the pivot before start and update,
     * because angles are measured from motion around that point.
     */
    public static native RotationTracker create();

    /**
     * Runs a native check of the tracker and reports only pass or fail, with no detail about what
     * went wrong.
     */
    public static native boolean selfTest();

    /**
     * Every override passes this proxy's nativeRef to the matching native method and returns its
     * result unchanged. No argument is checked on the Java side, so limits, gearing and radius
     * reach the native tracker as given.
     */
    public static final class CppProxy extends RotationTracker {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle would point at no native object, so it is rejected here, before
            // registration and before any native call can receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Hands the handle to djinni's NativeObjectManager together with this proxy, so the
            // native object's release is tied to the proxy rather than done by callers.
            com.snapchat.djinni.NativeObjectManager.register(this, nativeRef);
        }
        /**
         * Static and taking a raw handle, so the native object can be released without a live
         * proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
        private native void native_setPivotPoint(long _nativeRef, double x, double y);

        @Override
        public void setPivotPoint(double x, double y)
        {
            native_setPivotPoint(this.nativeRef, x, y);
        }
        private native void native_start(long _nativeRef, double x, double y);

        @Override
        public void start(double x, double y)
        {
            native_start(this.nativeRef, x, y);
        }
        private native double native_update(long _nativeRef, double x, double y);

        @Override
        public double update(double x, double y)
        {
            return native_update(this.nativeRef, x, y);
        }
        private native void native_setCurrentAngle(long _nativeRef, double angle);

        @Override
        public void setCurrentAngle(double angle)
        {
            native_setCurrentAngle(this.nativeRef, angle);
        }
        private native double native_getCurrentAngle(long _nativeRef);

        @Override
        public double getCurrentAngle()
        {
            return native_getCurrentAngle(this.nativeRef);
        }
        private native void native_setGearing(long _nativeRef, double gearing);

        @Override
        public void setGearing(double gearing)
        {
            native_setGearing(this.nativeRef, gearing);
        }
        private native void native_setAngleLimits(long _nativeRef, double min, double max);

        @Override
        public void setAngleLimits(double min, double max)
        {
            native_setAngleLimits(this.nativeRef, min, max);
        }
        private native void native_setUseDegrees(long _nativeRef, boolean useDegrees);

        @Override
        public void setUseDegrees(boolean useDegrees)
        {
            native_setUseDegrees(this.nativeRef, useDegrees);
        }
        private native void native_setMinTrackingRadius(long _nativeRef, double radius);

        @Override
        public void setMinTrackingRadius(double radius)
        {
            native_setMinTrackingRadius(this.nativeRef, radius);
        }
        private native double native_getDistanceToPivot(long _nativeRef, double x, double y);

        @Override
        public double getDistanceToPivot(double x, double y)
        {
            return native_getDistanceToPivot(this.nativeRef, x, y);
        }
    }
}
