/*
 * Gives Java the editing operations for one track's automation, implemented in native code.
 * Callers list a track's automatable params, pick one with setSelectedAutomationParam, then add,
 * select, move and delete points of type FloatParamAutomationData. They can also convert curves
 * between norm and display values and between ticks and seconds. CppProxy holds only a native
 * handle, so the chosen param, the point selection and any pending move all live in the native
 * object and are shared by every call made through the same handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Java side sets no call order: for example, getSelectedPoints may be called before any point
 * is selected, and what it returns then depends on native code.
 */
public abstract class AutomationEditor {

    public abstract ArrayList<AutomationEntryMetadata> getTrackAutomationParams();

    /**
     * The returned map is built natively; this layer sets no keys.
     */
    public abstract HashMap<String,String> getEffectNameAndIconUrl(String id);

    public abstract void setSelectedAutomationParam(AutomationType type, String effectSlug, String paramSlug);

    public abstract AutomationEntry getSelectedAutomationParam();

    /**
     * Each point method passes the point object to native code, which decides how it matches
     * stored points; Java does no comparison.
     */
    public abstract void addAutomationPoint(FloatParamAutomationData point);

    public abstract void selectAutomationPoint(FloatParamAutomationData point);

    public abstract void unselectAutomationPoint(FloatParamAutomationData point);

    public abstract void unselectAllPoints();

    /**
     * Returns a list built by native code; Java does not change the selection itself.
     */
    public abstract ArrayList<FloatParamAutomationData> deleteSelectedPoints();

    /**
     * Both deltas are forwarded unchanged, so any clamping or snapping is done natively; the
     * result is a list of point lists, not one flat list.
     */
    public abstract ArrayList<ArrayList<FloatParamAutomationData>> moveSelectedPoints(double deltaX, double deltaY);

    /**
     * Works together with moveSelectedPoints; the doNotCommit flag is passed straight through, and
     * Java holds no pending-move state between the two calls.
     */
    public abstract void completeMovePoints(boolean doNotCommit);

    public abstract ArrayList<FloatParamAutomationData> getSelectedPoints();

    /**
     * The four curve converters each take a list and return a list from native code, with no
     * change on the Java side. To convert both ways, pair normToDisplayCurve with
     * displayToNormCurve, and ticksToSecsCurve with secsToTicksCurve.
     */
    public abstract ArrayList<FloatParamAutomationData> normToDisplayCurve(ArrayList<FloatParamAutomationData> curve);

    public abstract ArrayList<FloatParamAutomationData> displayToNormCurve(ArrayList<FloatParamAutomationData> normCurve);

    public abstract ArrayList<FloatParamAutomationData> ticksToSecsCurve(ArrayList<FloatParamAutomationData> curveInSamples);

    public abstract ArrayList<FloatParamAutomationData> secsToTicksCurve(ArrayList<FloatParamAutomationData> curveInSeconds);

    /**
     * Formats one value through native code, which uses the selected param's settings that sit
     * behind the handle.
     */
    public abstract String toDisplayString(double normValue);

    /**
     * No CppProxy method does work in Java beyond reading nativeRef, so a change in behavior means
     * a change in native code.
     */
    public static final class CppProxy extends AutomationEditor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Stops a zero handle before any native_* method can receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration with Djinni's NativeObjectManager is the only thing done with the
            // handle in Java besides forwarding calls.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Takes the raw handle, not the proxy, so it works without an AutomationEditor instance.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public ArrayList<AutomationEntryMetadata> getTrackAutomationParams()
        {
            // Each call makes a new trip to native code; earlier results are not kept.
            return native_getTrackAutomationParams(this.nativeRef);
        }
        private native ArrayList<AutomationEntryMetadata> native_getTrackAutomationParams(long _nativeRef);

        @Override
        public HashMap<String,String> getEffectNameAndIconUrl(String id)
        {
            return native_getEffectNameAndIconUrl(this.nativeRef, id);
        }
        private native HashMap<String,String> native_getEffectNameAndIconUrl(long _nativeRef, String id);

        @Override
        public void setSelectedAutomationParam(AutomationType type, String effectSlug, String paramSlug)
        {
            native_setSelectedAutomationParam(this.nativeRef, type, effectSlug, paramSlug);
        }
        private native void native_setSelectedAutomationParam(long _nativeRef, AutomationType type, String effectSlug, String paramSlug);

        @Override
        public AutomationEntry getSelectedAutomationParam()
        {
            return native_getSelectedAutomationParam(this.nativeRef);
        }
        private native AutomationEntry native_getSelectedAutomationParam(long _nativeRef);

        @Override
        public void addAutomationPoint(FloatParamAutomationData point)
        {
            native_addAutomationPoint(this.nativeRef, point);
        }
        private native void native_addAutomationPoint(long _nativeRef, FloatParamAutomationData point);

        @Override
        public void selectAutomationPoint(FloatParamAutomationData point)
        {
            native_selectAutomationPoint(this.nativeRef, point);
        }
        private native void native_selectAutomationPoint(long _nativeRef, FloatParamAutomationData point);

        @Override
        public void unselectAutomationPoint(FloatParamAutomationData point)
        {
            native_unselectAutomationPoint(this.nativeRef, point);
        }
        private native void native_unselectAutomationPoint(long _nativeRef, FloatParamAutomationData point);

        @Override
        public void unselectAllPoints()
        {
            native_unselectAllPoints(this.nativeRef);
        }
        private native void native_unselectAllPoints(long _nativeRef);

        @Override
        public ArrayList<FloatParamAutomationData> deleteSelectedPoints()
        {
            return native_deleteSelectedPoints(this.nativeRef);
        }
        private native ArrayList<FloatParamAutomationData> native_deleteSelectedPoints(long _nativeRef);

        @Override
        public ArrayList<ArrayList<FloatParamAutomationData>> moveSelectedPoints(double deltaX, double deltaY)
        {
            // Arguments go out in the same order as the public signature: handle first, then
            // deltaX, then deltaY.
            return native_moveSelectedPoints(this.nativeRef, deltaX, deltaY);
        }
        private native ArrayList<ArrayList<FloatParamAutomationData>> native_moveSelectedPoints(long _nativeRef, double deltaX, double deltaY);

        @Override
        public void completeMovePoints(boolean doNotCommit)
        {
            native_completeMovePoints(this.nativeRef, doNotCommit);
        }
        private native void native_completeMovePoints(long _nativeRef, boolean doNotCommit);

        @Override
        public ArrayList<FloatParamAutomationData> getSelectedPoints()
        {
            return native_getSelectedPoints(this.nativeRef);
        }
        private native ArrayList<FloatParamAutomationData> native_getSelectedPoints(long _nativeRef);

        @Override
        public ArrayList<FloatParamAutomationData> normToDisplayCurve(ArrayList<FloatParamAutomationData> curve)
        {
            return native_normToDisplayCurve(this.nativeRef, curve);
        }
        private native ArrayList<FloatParamAutomationData> native_normToDisplayCurve(long _nativeRef, ArrayList<FloatParamAutomationData> curve);

        @Override
        public ArrayList<FloatParamAutomationData> displayToNormCurve(ArrayList<FloatParamAutomationData> normCurve)
        {
            return native_displayToNormCurve(this.nativeRef, normCurve);
        }
        private native ArrayList<FloatParamAutomationData> native_displayToNormCurve(long _nativeRef, ArrayList<FloatParamAutomationData> normCurve);

        @Override
        public ArrayList<FloatParamAutomationData> ticksToSecsCurve(ArrayList<FloatParamAutomationData> curveInSamples)
        {
            // The argument named curveInSamples is forwarded as is; Java does no unit conversion
            // here.
            return native_ticksToSecsCurve(this.nativeRef, curveInSamples);
        }
        private native ArrayList<FloatParamAutomationData> native_ticksToSecsCurve(long _nativeRef, ArrayList<FloatParamAutomationData> curveInSamples);

        @Override
        public ArrayList<FloatParamAutomationData> secsToTicksCurve(ArrayList<FloatParamAutomationData> curveInSeconds)
        {
            return native_secsToTicksCurve(this.nativeRef, curveInSeconds);
        }
        private native ArrayList<FloatParamAutomationData> native_secsToTicksCurve(long _nativeRef, ArrayList<FloatParamAutomationData> curveInSeconds);

        @Override
        public String toDisplayString(double normValue)
        {
            return native_toDisplayString(this.nativeRef, normValue);
        }
        private native String native_toDisplayString(long _nativeRef, double normValue);
    }
}
