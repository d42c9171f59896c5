/*
 * Finishes a delayed transition for one scene root just before its next draw, or abandons it if
 * the root is detached first. Both callbacks unregister the listener from the root at once, so
 * only one of them does its work. onPreDraw registers the transition as running on the root and
 * captures end values. It then pairs start values with end values using the transition's match
 * types in order, cancels conflicting animators in the same window, and creates and runs new ones.
 * sceneRoot and transition must be set before the listener is registered, as
 * beginDelayedTransition does.
 */
package app.transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowId;
import android.widget.FrameLayout;

import app.font.TransitionValuesMaps;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public FrameLayout sceneRoot;
    public Transition transition;

    @Override
    public final boolean onPreDraw() {
        View view = this.sceneRoot;
        // Unregistering first makes this a one-shot callback: later frames and a later detach no
        // longer reach this listener.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
        ArrayList arrayList = TransitionManager.pendingSceneRoots;
        FrameLayout frameLayout = this.sceneRoot;
        // When the root is no longer in the pending list, no transition starts and drawing
        // proceeds; removing the root here also lets beginDelayedTransition accept it again.
        if (!arrayList.remove(frameLayout)) {
            return true;
        }
        u.e_2 runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList arrayList2 = (ArrayList) runningTransitions.get(frameLayout);
        ArrayList arrayList3 = null;
        // The first transition on a root gets a new list stored in the map; later transitions join
        // the existing list.
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
            runningTransitions.put(frameLayout, arrayList2);
        } else if (arrayList2.size() > 0) {
            // The snapshot is taken before transition2 is added, so the resume loop below never
            // resumes the transition being started.
            arrayList3 = new ArrayList(arrayList2);
        }
        Transition transition2 = this.transition;
        arrayList2.add(transition2);
        transition2.addListener(new RunningTransitionListener(this, runningTransitions));
        // The call with false records the values after the layout change; beginDelayedTransition
        // made the call with true before the change.
        transition2.captureValues(frameLayout, false);
        if (arrayList3 != null) {
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(frameLayout);
            }
        }
        // These are fresh lists for this run. Each later step adds to both lists together, so
        // index k of startValues and endValues always belongs to the same pairing.
        transition2.startValues = new ArrayList();
        transition2.endValues = new ArrayList();
        TransitionValuesMaps transitionValuesMaps = transition2.startMaps;
        TransitionValuesMaps transitionValuesMaps2 = transition2.endMaps;
        // Working maps for the matching below. Name, id and item-id pairings remove both entries
        // from them, so a later match type or the null pairing cannot reuse those views.
        u.D_2 startValuesMap = new u.e_2((u.e_2) transitionValuesMaps.viewValues);
        u.D_2 endValuesMap = new u.e_2((u.e_2) transitionValuesMaps2.viewValues);
        int i = 0;
        // Pair start and end values using each match type in turn
        while (true) {
            // transitionTypes sets the order of the match types, and so decides which type wins
            // when a view could pair in several ways; any value other than 1 to 4 is skipped.
            int[] iArr = transition2.transitionTypes;
            if (i < iArr.length) {
                int i2 = iArr[i];
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            // Match by view id
                            SparseArray sparseArray = (SparseArray) transitionValuesMaps.idValues;
                            SparseArray sparseArray2 = (SparseArray) transitionValuesMaps2.idValues;
                            int size = sparseArray.size();
                            for (int i3 = 0; i3 < size; i3++) {
                                View view2 = (View) sparseArray.valueAt(i3);
                                // Both views must be valid targets and both must still have values
                                // in the working maps; otherwise this id is skipped and the views
                                // stay for later types.
                                if (view2 != null && transition2.isValidTarget(view2)) {
                                    // For example, for id 7 with view A at the start and view B at
                                    // the end, the values of A and B become one pair even though
                                    // they are different view objects.
                                    View view3 = (View) sparseArray2.get(sparseArray.keyAt(i3));
                                    if (view3 != null && transition2.isValidTarget(view3)) {
                                        TransitionValues transitionValues = (TransitionValues) startValuesMap.get(view2);
                                        TransitionValues transitionValues2 = (TransitionValues) endValuesMap.get(view3);
                                        if (!(transitionValues == null || transitionValues2 == null)) {
                                            transition2.startValues.add(transitionValues);
                                            transition2.endValues.add(transitionValues2);
                                            startValuesMap.remove(view2);
                                            endValuesMap.remove(view3);
                                        }
                                    }
                                }
                            }
                        } else if (i2 == 4) {
                            // Match by item id
                            u.l_2 itemIdValues = (u.l_2) transitionValuesMaps.itemIdValues;
                            int count = itemIdValues.g();
                            for (int i4 = 0; i4 < count; i4++) {
                                View view4 = (View) itemIdValues.h(i4);
                                if (view4 != null && transition2.isValidTarget(view4)) {
                                    long itemId = itemIdValues.d(i4);
                                    // The end view is found by the same long item id in the end
                                    // item-id map, and may be a different view object than the
                                    // start view.
                                    View view5 = (View) ((u.l_2) transitionValuesMaps2.itemIdValues).b(itemId);
                                    if (view5 != null && transition2.isValidTarget(view5)) {
                                        TransitionValues transitionValues3 = (TransitionValues) startValuesMap.get(view4);
                                        TransitionValues transitionValues4 = (TransitionValues) endValuesMap.get(view5);
                                        if (!(transitionValues3 == null || transitionValues4 == null)) {
                                            transition2.startValues.add(transitionValues3);
                                            transition2.endValues.add(transitionValues4);
                                            startValuesMap.remove(view4);
                                            endValuesMap.remove(view5);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Match by transition name
                        u.D_2 nameValues = (u.e_2) transitionValuesMaps.nameValues;
                        int i5 = nameValues.v_3;
                        for (int i6 = 0; i6 < i5; i6++) {
                            View view6 = (View) nameValues.i(i6);
                            if (view6 != null && transition2.isValidTarget(view6)) {
                                Object name = nameValues.f(i6);
                                // The end view is looked up by the same name in the end name map;
                                // a name present only at the start leaves its view for later
                                // types.
                                View endView = (View) ((u.e_2) transitionValuesMaps2.nameValues).get(name);
                                if (endView != null && transition2.isValidTarget(endView)) {
                                    TransitionValues transitionValues5 = (TransitionValues) startValuesMap.get(view6);
                                    TransitionValues transitionValues6 = (TransitionValues) endValuesMap.get(endView);
                                    if (!(transitionValues5 == null || transitionValues6 == null)) {
                                        transition2.startValues.add(transitionValues5);
                                        transition2.endValues.add(transitionValues6);
                                        startValuesMap.remove(view6);
                                        endValuesMap.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Match by view instance
                    int i7 = startValuesMap.v_3;
                    // Walks from the last position to the first; the end entry is taken out with
                    // remove, so each end view pairs at most once.
                    for (int i8 = i7 - 1; i8 >= 0; i8--) {
                        View view7 = (View) startValuesMap.f(i8);
                        if (view7 != null && transition2.isValidTarget(view7)) {
                            TransitionValues transitionValues = (TransitionValues) endValuesMap.remove(view7);
                            // A start view with no end entry stays in the start map for the null
                            // pairing below.
                            if (transitionValues != null && transition2.isValidTarget(transitionValues.view)) {
                                TransitionValues transitionValues7 = (TransitionValues) startValuesMap.g(i8);
                                transition2.startValues.add(transitionValues7);
                                transition2.endValues.add(transitionValues);
                            }
                        }
                    }
                }
                i++;
            } else {
                // Unmatched values are paired with null
                for (int i9 = 0; i9 < startValuesMap.v_3; i9++) {
                    TransitionValues transitionValues8 = (TransitionValues) startValuesMap.i(i9);
                    // Only entries whose view is a valid target are paired with null; the others
                    // are not added to either list.
                    if (transition2.isValidTarget(transitionValues8.view)) {
                        transition2.startValues.add(transitionValues8);
                        transition2.endValues.add(null);
                    }
                }
                for (int i10 = 0; i10 < endValuesMap.v_3; i10++) {
                    TransitionValues transitionValues9 = (TransitionValues) endValuesMap.i(i10);
                    if (transition2.isValidTarget(transitionValues9.view)) {
                        transition2.endValues.add(transitionValues9);
                        transition2.startValues.add(null);
                    }
                }
                u.D_2 runningAnimators = Transition.getRunningAnimators();
                int i11 = runningAnimators.v_3;
                WindowId windowId = frameLayout.getWindowId();
                // Cancel or drop running animators in this window whose values changed
                for (int i12 = i11 - 1; i12 >= 0; i12--) {
                    Animator animator = (Animator) runningAnimators.f(i12);
                    if (animator != null) {
                        AnimationInfo animationInfo = (AnimationInfo) runningAnimators.get(animator);
                        if (animationInfo != null) {
                            View view8 = animationInfo.view;
                            // Only animators for a view in this root's window are considered;
                            // animators in other windows are left alone.
                            if (view8 != null && windowId.equals(animationInfo.windowId)) {
                                TransitionValues startValues = transition2.getStartValues(view8, true);
                                TransitionValues endValues = transition2.getEndValues(view8, true);
                                // If both lookups return null, the end view map's entry for the
                                // view is tried instead; only when that is null too is the
                                // animator left as it is.
                                if (startValues == null && endValues == null) {
                                    endValues = (TransitionValues) ((u.e_2) transition2.endMaps.viewValues).get(view8);
                                }
                                if (!(startValues == null && endValues == null)) {
                                    TransitionValues transitionValues10 = animationInfo.values;
                                    Transition animationTransition = animationInfo.transition;
                                    // The animator's own transition compares its recorded values
                                    // with the new end values to decide whether a transition is
                                    // required. If so, an animator that has not started is just
                                    // removed from the map, and one that is running or started is
                                    // cancelled.
                                    if (animationTransition.isTransitionRequired(transitionValues10, endValues)) {
                                        animationTransition.getEpicenterCallback().getClass();
                                        if (!animator.isRunning() && !animator.isStarted()) {
                                            runningAnimators.remove(animator);
                                        } else {
                                            animator.cancel();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Animators are built from the full maps and the paired lists after stale
                // animators are cleared, and then run; returning true lets this frame draw.
                transition2.createAnimators(frameLayout, transition2.startMaps, transition2.endMaps, transition2.startValues, transition2.endValues);
                transition2.runAnimators();
                return true;
            }
        }
    }

    /**
     * Nothing to do on attach; the pre-draw callback starts the transition.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * The root was detached before its first pre-draw. This unregisters both callbacks and removes
     * the root from pending, so a later onPreDraw returns early. It also resumes the transitions
     * running on the root and finishes this one.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        View view2 = this.sceneRoot;
        view2.getViewTreeObserver().removeOnPreDrawListener(this);
        view2.removeOnAttachStateChangeListener(this);
        ArrayList arrayList = TransitionManager.pendingSceneRoots;
        arrayList.remove(this.sceneRoot);
        ArrayList arrayList2 = (ArrayList) TransitionManager.getRunningTransitions().get(this.sceneRoot);
        // These transitions were suspended by beginDelayedTransition for this one, so they resume
        // here because this transition will never reach onPreDraw.
        if (arrayList2 != null && arrayList2.size() > 0) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(this.sceneRoot);
            }
        }
        this.transition.finishTransition(true);
    }
}
