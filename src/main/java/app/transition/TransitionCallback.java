/*
 * One listener class whose behavior depends on mode. Mode 0 prunes a TransitionSet's children,
 * mode 1 starts a set's children and ends the set once all of them finish, and mode 2 runs the
 * held transition's animators once the observed one ends. Any callback a mode does not handle does
 * nothing.
 */
package app.transition;

public final class TransitionCallback extends TransitionListener {
    public final int mode;
    /**
     * The default constructor picks mode 1 but leaves this field null; it must be set to a
     * TransitionSet before any callback arrives, or the callback throws NullPointerException.
     */
    public Transition transition;

    public TransitionCallback() {
        this.mode = 1;
    }

    public TransitionCallback(Transition transition2, int i) {
        this.mode = i;
        this.transition = transition2;
    }

    @Override
    public void onChildRemoved(Transition transition2) {
        switch (this.mode) {
            default:
                return;
            case 0:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                transitionSet.children.remove(transition2);
                // When the last child is removed, the set reports CANCEL, marks itself ended, then
                // reports END.
                if (!transitionSet.hasChildren()) {
                    transitionSet.notifyListeners(transitionSet, TransitionNotification.CANCEL, false);
                    transitionSet.ended = true;
                    transitionSet.notifyListeners(transitionSet, TransitionNotification.END, false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onTransitionStart(Transition transition2) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                // Only the first start of any child starts the set's children; later starts see
                // started as true and return.
                if (!transitionSet.started) {
                    transitionSet.startChildren();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition2) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                // For example, with activeChildCount at 3, the third end brings it to 0, clears
                // started and ends the set. Removing this listener afterwards stops a child that
                // ends again from counting twice.
                int i = transitionSet.activeChildCount - 1;
                transitionSet.activeChildCount = i;
                if (i == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition2.removeListener(this);
                return;
            case 2:
                this.transition.runAnimators();
                transition2.removeListener(this);
                return;
            default:
                return;
        }
    }
}
