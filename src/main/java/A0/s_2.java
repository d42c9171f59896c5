/*
 * Bundles seventeen small no-argument actions into one class. The constructor stores a kind
 * number, a receiver and an argument, and invoke switches on the kind to run one action on them.
 * Kinds 0 to 15 have their own cases, and every other kind falls to the default branch. Most
 * actions work through side effects and return the shared j7.p_2.a value. Kind 0 returns whatever
 * C_2.g returns, and kinds 3, 4 and 5 return computed bounds, a file or a cached result. Some
 * actions write results back into their receiver or argument, such as the holder fields filled by
 * kinds 8, 13 and 14.
 */
package A0;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Passes 0 to x7.k and implements w7.a_2, so each instance is called through invoke with no
 * arguments.
 */
public final class s_2 extends x7.k implements w7.a_2 {
    /**
     * Picks which branch of invoke runs and is fixed at construction.
     */
    public final int t;
    /**
     * The action's receiver; its expected type depends on t and is cast inside each case, so a
     * wrong pairing fails with ClassCastException only when invoke runs.
     */
    public final Object u;
    /**
     * The action's second operand, cast per case in the same way as u.
     */
    public final Object v;

    /**
     * The parameter order (receiver, kind, argument) differs from the field order, so callers must
     * pass the kind second.
     */
    public s_2(Object receiver, int kind, Object argument) {
        super(0);
        this.t = kind;
        this.u = receiver;
        this.v = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.t) {
            case 0:
                // Forwards the key event to C_2.g and returns its result unchanged.
                return C_2.g((C_2) this.u, (KeyEvent) this.v);
            case 1: {
                C_2 owner = (C_2) this.u;
                ViewGroup handler = owner.getAndroidViewsHandler$ui_release();
                View view = (W0.o_2) this.v;
                // Detaches the view without asking for a layout pass, then clears both lookup maps
                // so neither still refers to it.
                handler.removeViewInLayout(view);
                HashMap<z0.D_2, W0.i_2> layoutNodeToHolder = owner.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder();
                // The layout node removed from the holder-to-node map is the key used to drop the
                // reverse entry from layoutNodeToHolder.
                Object removed = owner.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(view);
                x7.y_2.c(layoutNodeToHolder).remove(removed);
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which hands the view back to the
                // platform's default accessibility decision.
                view.setImportantForAccessibility(0);
                return j7.p_2.a;
            }
            case 2: {
                c1_2 scrollState = (c1_2) this.u;
                G0.f_2 horizontal = scrollState.x;
                G0.f_2 vertical = scrollState.y;
                Float lastHorizontal = scrollState.v;
                Float lastVertical = scrollState.w;
                // Each delta is the axis provider's current value minus the last recorded value,
                // or 0 when either is missing; for example, a last value of 10 and a current value
                // of 25 give 15.
                float deltaX = horizontal != null && lastHorizontal != null ? ((Number) horizontal.a.invoke()).floatValue() - lastHorizontal.floatValue() : 0.0f;
                float deltaY = vertical != null && lastVertical != null ? ((Number) vertical.a.invoke()).floatValue() - lastVertical.floatValue() : 0.0f;
                // Accessibility work happens only when something actually scrolled, while the last
                // values below are updated either way.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int nodeId = scrollState.t;
                    S_2 accessibility = (S_2) this.v;
                    // Maps the semantics id t to the virtual id used to look nodes up in the
                    // accessibility node map.
                    int virtualId = accessibility.E(nodeId);
                    // Looks up the node stored under n in the current node map and, when it exists
                    // and o is set, refreshes o's screen bounds from k.
                    e1_2 focusedNode = (e1_2) accessibility.t().f(accessibility.n);
                    if (focusedNode != null) {
                        try {
                            u1.d_2 info = accessibility.o;
                            if (info != null) {
                                Rect rect = accessibility.k(focusedNode);
                                info.a.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                            // bounds are left unchanged when they cannot be computed
                        }
                    }
                    // Invalidates the host view once the focused node's bounds have been handled.
                    accessibility.d.invalidate();
                    e1_2 scrolledNode = (e1_2) accessibility.t().f(virtualId);
                    if (scrolledNode != null) {
                        G0.m_2 semantics = scrolledNode.a;
                        if (semantics != null) {
                            z0.D_2 layoutNode = semantics.c;
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    // Stores each non-null axis provider under the virtual id in q
                                    // or r_3, then hands the scrolled layout node to A.
                                    accessibility.q.i(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    accessibility.r_3.i(virtualId, vertical);
                                }
                                accessibility.A(layoutNode);
                            }
                        }
                    }
                }
                // The values are stored even when both deltas were zero, so the next call measures
                // from the latest position; a null axis keeps its previous value.
                if (horizontal != null) {
                    scrollState.v = (Float) horizontal.a.invoke();
                }
                if (vertical != null) {
                    scrollState.w = (Float) vertical.a.invoke();
                }
                return j7.p_2.a;
            }
            case 3: {
                g0.d_2 bounds = (g0.d_2) this.u;
                // A non-null u is returned as it is; only a null u makes the bounds come from the
                // coordinator in v.
                if (bounds == null) {
                    z0.a0_2 coordinator = (z0.a0_2) this.v;
                    // When F0().F is false, the coordinator counts as absent and the result is
                    // null.
                    if (!coordinator.F0().F) {
                        coordinator = null;
                    }
                    if (coordinator != null) {
                        // The bounds start at offset 0L, with a size produced by W from
                        // coordinator.v.
                        bounds = w3.f_2.d(0L, w5.a_2.W(coordinator.v));
                    } else {
                        bounds = null;
                    }
                }
                return bounds;
            }
            case 4: {
                Context context = (Context) this.u;
                x7.j.e(context, "applicationContext");
                String name = ((E1.b_2) this.v).a;
                x7.j.f(name, "name");
                // Joins name with the suffix through x7.j.l, and the result is joined with the
                // directory segment in the same way before it is resolved under the files
                // directory.
                String fileName = x7.j.l(".preferences_pb", name);
                x7.j.f(fileName, "fileName");
                // Uses the application context's files directory, so the location does not depend
                // on which Context instance was passed.
                return new File(context.getApplicationContext().getFilesDir(), x7.j.l(fileName, "datastore/"));
            }
            case 5: {
                F.s_2 cache = (F.s_2) this.u;
                I0.e_2 result;
                // Without a cache object, the default in v is returned directly.
                if (cache != null) {
                    Y.q_2 builders = cache.d;
                    // With no builders, the previously stored c is reused instead of building a
                    // new result.
                    if (builders.isEmpty()) {
                        result = cache.c;
                    } else {
                        // Otherwise a fresh builder is seeded with a, and each entry of d is
                        // applied in list order through one shared scope.
                        I0.c_2 builder = new I0.c_2();
                        builder.b(cache.a);
                        F.n_2 scope = new F.n_2(builder);
                        int size = builders.size();
                        for (int i = 0; i < size; i++) {
                            ((w7.c_2) builders.get(i)).b(scope);
                        }
                        result = builder.c();
                    }
                    // The result is cached even when it is null; in that case the fallback v is
                    // returned but c stays null.
                    cache.c = result;
                    if (result != null) {
                        return result;
                    }
                }
                result = (I0.e_2) this.v;
                return result;
            }
            case 6: {
                u.z_2 set = (u.z_2) this.u;
                // Scans a table whose metadata array holds one long per group of eight slots, with
                // each slot's byte read at increasing 8-bit positions and its element stored at
                // groupIndex * 8 + slot.
                Object[] elements = set.b;
                long[] metadata = set.a;
                // The last group scanned is metadata.length - 2, so an array shorter than 2 means
                // no groups are scanned.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long group = metadata[groupIndex];
                        // A group that fails this mask test is skipped without looking at its
                        // slots.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before the last and 7 for the last
                            // one. With lastIndex 2, groupIndex 0 gives ~(-2) >>> 31 = 0, so 8,
                            // while groupIndex 2 gives ~0 >>> 31 = 1, so 7.
                            int slots = 8 - (~(groupIndex - lastIndex) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A slot's element is passed to x on v only when the slot's low
                                // byte is below 128.
                                if ((0xffL & group) < 128L) {
                                    Object element = elements[(groupIndex << 3) + slot];
                                    ((O.t_2) this.v).x(element);
                                }
                                group >>= 8;
                            }
                            // A short slot count happens only on the last group, so the scan ends
                            // there.
                            if (slots != 8) {
                                break;
                            }
                        }
                        // Also stops after the last group when that group was skipped by the mask
                        // test.
                        if (groupIndex == lastIndex) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                return j7.p_2.a;
            }
            case 7: {
                ((e0.b_2) this.u).I.b((e0.c_2) this.v);
                return j7.p_2.a;
            }
            case 8: {
                // Copies the current C0 value of v into the t field of the holder u.
                f0.i_2 focusState = ((f0.p_2) this.v).C0();
                ((x7.v_2) this.u).t = focusState;
                return j7.p_2.a;
            }
            case 9: {
                // Logs under s3.l_2.a and then unregisters the callback v from the object held in
                // a.
                n3.s_2.d().a(s3.l_2.a, "NetworkRequestConstraintController unregister callback");
                ((s3.g) this.u).a.unregisterNetworkCallback((s3.e_2) this.v);
                return j7.p_2.a;
            }
            case 10: {
                u3.e_2 tracker = ((t3.c_2) this.u).a;
                t3.a_2 listener = (t3.a_2) this.v;
                // The removal and the emptiness check share tracker.c's lock. d runs only when
                // this removal empties the set, so an absent listener, or one removed while others
                // remain, triggers nothing more.
                synchronized (tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                    }
                }
                return j7.p_2.a;
            }
            case 11: {
                ((J7.n_2) this.u).u(this.v);
                return j7.p_2.a;
            }
            case 12: {
                o3.q_2 workManager = (o3.q_2) this.u;
                WorkDatabase database = workManager.v;
                x7.j.e(database, "workManagerImpl.workDatabase");
                UUID id = (UUID) this.v;
                // c, o and k bracket the cancellation. o runs only if p returns normally, and k
                // sits in finally so it runs even when p throws.
                database.c();
                try {
                    String idString = id.toString();
                    x7.j.e(idString, "id.toString()");
                    n3.y_2.p(workManager, idString);
                    database.o();
                } finally {
                    database.k();
                }
                WorkDatabase workDatabase = workManager.v;
                List schedulers = workManager.x;
                // Reached only when the transaction block did not throw; it passes the current
                // database and scheduler list to o3.i_2.b.
                o3.i_2.b(workManager.u, workDatabase, schedulers);
                return j7.p_2.a;
            }
            case 13: {
                O.y_2 key = x0.J_2.a;
                // Reads the value for key x0.J_2.a from v through z0.f_2.h and stores it in the
                // holder u.
                Object value = z0.f_2.h((y.L_2) this.v, key);
                ((x7.v_2) this.u).t = value;
                return j7.p_2.a;
            }
            case 14: {
                B6.b_2 nodes = ((z0.D_2) this.u).P;
                // The chain is walked only when w_3 on g_2 has bit 8 set.
                if ((((a0.k) nodes.g_2).w_3 & 8) != 0) {
                    // Follows x_3 links starting at f; every node with bit 8 in v starts a
                    // depth-first search over it and its delegates.
                    for (a0.k node = (z0.o0_2) nodes.f; node != null; node = node.x_3) {
                        if ((node.v & 8) != 0) {
                            a0.k current = node;
                            Q.d_2 stack = null;
                            while (current != null) {
                                if (current instanceof z0.n0_2) {
                                    z0.n0_2 modifierNode = (z0.n0_2) current;
                                    // If V is true, the holder's config is replaced by a fresh one
                                    // with v = true. If Y is true, u is set on whatever config the
                                    // holder then holds. A always receives that config.
                                    boolean createsConfig = modifierNode.V();
                                    x7.v_2 holder = (x7.v_2) this.v;
                                    if (createsConfig) {
                                        G0.h_2 config = new G0.h_2();
                                        holder.t = config;
                                        config.v = true;
                                    }
                                    if (modifierNode.Y()) {
                                        ((G0.h_2) holder.t).u = true;
                                    }
                                    modifierNode.A((G0.h_2) holder.t);
                                } else if ((current.v & 8) != 0 && current instanceof z0.m_2) {
                                    // Children with bit 8 are counted. The first becomes current,
                                    // and from the second on, the pending current and each further
                                    // child are pushed onto a stack created on first need with
                                    // room for 16.
                                    a0.k child = ((z0.m_2) current).H;
                                    int count = 0;
                                    for (; child != null; child = child.y_3) {
                                        if ((child.v & 8) != 0) {
                                            // For example, with two matching children A and B, A
                                            // becomes current; at B, A is pushed, current is
                                            // cleared and B is pushed, so both wait on the stack.
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new Q.d_2(new a0.k[16]);
                                                }
                                                if (current != null) {
                                                    stack.c(current);
                                                    current = null;
                                                }
                                                stack.c(child);
                                            }
                                        }
                                    }
                                    // With exactly one match the loop continues straight into that
                                    // child without touching the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next node comes from z0.f_2.e given the stack, and
                                // the search ends once current is null.
                                current = z0.f_2.e(stack);
                            }
                        }
                    }
                }
                return j7.p_2.a;
            }
            case 15: {
                z0.L_2 delegate = (z0.L_2) this.u;
                z0.O_2 outer = delegate.a().G;
                x0.K_2 scope;
                // Takes the placement scope from the outer coordinator G's B when both exist, and
                // otherwise from the owner's placement scope.
                if (outer == null || (scope = outer.B) == null) {
                    scope = ((C_2) z0.G_2.a(delegate.a)).getPlacementScope();
                }
                z0.J_2 placement = (z0.J_2) this.v;
                w7.c_2 layerBlock = placement.S;
                // Both branches place the same target at position T, adjusted through T0.h_2.c
                // with x_3, and z-index U; they differ only in passing null or the layer block S.
                if (layerBlock == null) {
                    x0.L_2 target = delegate.a();
                    long position = placement.T;
                    float zIndex = placement.U;
                    // x0.K_2.a is applied to the scope and target before O runs.
                    x0.K_2.a(scope, target);
                    target.O(T0.h_2.c(position, target.x_3), zIndex, null);
                } else {
                    x0.L_2 target = delegate.a();
                    long position = placement.T;
                    float zIndex = placement.U;
                    x0.K_2.a(scope, target);
                    target.O(T0.h_2.c(position, target.x_3), zIndex, layerBlock);
                }
                return j7.p_2.a;
            }
            default: {
                // Does nothing when f yields no callback; otherwise the callback receives a new
                // N_2 wrapping the coordinator v.
                w7.c_2 callback = ((z0.k0_2) this.u).t.f();
                if (callback != null) {
                    z0.O_2 coordinator = (z0.O_2) this.v;
                    callback.b(new z0.N_2(coordinator));
                }
                return j7.p_2.a;
            }
        }
    }
}
