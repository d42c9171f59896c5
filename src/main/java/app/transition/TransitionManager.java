/*
 * Starts delayed transitions on a scene root. beginDelayedTransition captures start values now and
 * defers the rest to a TransitionPreDrawListener, which pairs values and runs animators before the
 * next draw. pendingSceneRoots blocks a second request for the same root until that listener runs,
 * and running transitions are tracked per root in a map held per thread.
 */
package app.transition;

import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {
    public static final TransitionSet defaultTransition;
    public static final ThreadLocal runningTransitions = new ThreadLocal();
    public static final ArrayList pendingSceneRoots = new ArrayList();

    static {
        // The default set plays its children one after another, since playTogether is false:
        // FadeTransition(2), then ChangeTransition, then FadeTransition(1).
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.children = new ArrayList();
        transitionSet.started = false;
        transitionSet.currentIndex = 0;
        transitionSet.playTogether = false;
        transitionSet.addTransition(new FadeTransition(2));
        transitionSet.addTransition(new ChangeTransition());
        transitionSet.addTransition(new FadeTransition(1));
        defaultTransition = transitionSet;
    }

    public static void beginDelayedTransition(FrameLayout frameLayout, Transition transition) {
        ArrayList arrayList = pendingSceneRoots;
        // A request for a root that is already pending or not yet laid out is ignored.
        if (!arrayList.contains(frameLayout) && frameLayout.isLaidOut()) {
            arrayList.add(frameLayout);
            Transition transition2 = defaultTransition;
            if (transition != null) {
                transition2 = transition;
            }
            // The object returned by clone, not the passed transition or the shared default, is
            // the one captured and started.
            Transition transitionCopy = transition2.clone();
            ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(frameLayout);
            // Transitions already running on this root are suspended; the listener resumes them
            // once the new transition is registered, or on detach.
            if (arrayList2 != null && arrayList2.size() > 0) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ((Transition) it.next()).suspend(frameLayout);
                }
            }
            transitionCopy.captureValues(frameLayout, true);
            if (frameLayout.getTag(2131362378) != null) {
                throw new ClassCastException();
            }
            frameLayout.setTag(2131362378, (Object) null);
            TransitionPreDrawListener transitionPreDrawListener = new TransitionPreDrawListener();
            transitionPreDrawListener.transition = transitionCopy;
            transitionPreDrawListener.sceneRoot = frameLayout;
            frameLayout.addOnAttachStateChangeListener(transitionPreDrawListener);
            frameLayout.getViewTreeObserver().addOnPreDrawListener(transitionPreDrawListener);
        }
    }

    public static u.e_2 getRunningTransitions() {
        u.e_2 transitionsMap;
        ThreadLocal threadLocal = runningTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        // A missing or cleared weak reference produces a fresh map, which replaces the old one for
        // this thread.
        if (weakReference == null || (transitionsMap = (u.e_2) weakReference.get()) == null) {
            transitionsMap = new u.e_2(0);
            threadLocal.set(new WeakReference(transitionsMap));
        }
        return transitionsMap;
    }
}
