/*
 * Packs unrelated helpers into one class whose holder, target and title fields change meaning with
 * the constructor used. The helpers are a pending map plus a callback vector that are flushed or
 * committed together, a pointer-pressed lookup, a one-way binder call carrying an optional
 * payload, a cached boolean preference delegate, receiver unregistration, and a listener queue
 * drained by one caller at a time. Each method casts the fields to the types its own constructor
 * stored, so calling it on an instance built another way throws ClassCastException.
 */
package app.settings;

import reflect.KProperty;

import tasks.Task;
import tasks.TaskListener;
import tasks.TaskSource;

import vectors.MutableVector;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;

import androidx.lifecycle.F_2;

import playback.EditorScreen;
import playback.EventReceiver;

import nodes.NodeState;
import nodes.NodeTracker;
import nodes.TrackedNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import client.ClientHolder;

import pointer.PointerChange;
import pointer.PointerId;

import scatter.IndexMap;
import scatter.ScatterDefaults;
import scatter.ScatterMap;

import input.PointerEvent;

import features.Feature;

import functions.Function0;

import api.ApiClient;

import binder.BinderClient;
import binder.BinderProxy;

import parcels.ParcelHelper;

import requests.Payload;

import prefs.PreferenceStore;

import errors.Errors;

import jvm.CallableReference;
import jvm.Intrinsics;

public final class SettingsDelegate {
  public final Object holder;
  public Object target;
  public boolean title;

  /**
   * Kind 3 builds the empty scatter map and 16-slot callback vector that flushCallbacks and
   * commitNodes expect; any other kind gets a bare Object, which enqueue and drain can lock on.
   */
  public SettingsDelegate(int kind) {
    switch (kind) {
      case 3: {
        long[] emptyMetadata = ScatterDefaults.EMPTY_METADATA;
        holder = new ScatterMap();
        target = new MutableVector(new Function0[16]);
        return;
      }
      default:
        holder = new Object();
        return;
    }
  }

  public SettingsDelegate(ClientHolder target, Feature[] holder, boolean enabled) {
    this.target = target;
    this.holder = holder;
    // title ends up true only when a feature array is supplied and enabled is true.
    title = holder != null && enabled;
  }

  public SettingsDelegate(IndexMap holder, PointerEvent target) {
    this.holder = holder;
    this.target = target;
  }

  public SettingsDelegate(Context context, Handler handler, EditorScreen listener) {
    holder = context.getApplicationContext();
    target = new EventReceiver(this, handler, listener);
  }

  /**
   * key may be null, in which case getValue and setValue use the property's name; defaultValue is
   * kept in title as the fallback for reads.
   */
  public SettingsDelegate(PreferenceStore settings, boolean defaultValue, String key) {
    Intrinsics.checkNotNull(settings, "settings");
    holder = settings;
    title = defaultValue;
    target = key;
  }

  // Clears the pending set and runs every queued callback once.
  public static final void flushCallbacks(SettingsDelegate delegate) {
    ((ScatterMap) delegate.holder).clear();
    // The map is cleared before any callback runs; callbacks run in vector order, and the vector
    // is cleared only after all of them return.
    int i = 0;
    delegate.title = false;
    MutableVector callbacks = (MutableVector) delegate.target;
    int size = callbacks.size;
    if (size > 0) {
      Object[] content = callbacks.content;
      do {
        ((Function0) content[i]).invoke();
      } while (++i < size);
    }
    callbacks.clear();
  }

  // Stores on each node the state recorded for it in its transaction, then resets.
  public static final void commitNodes(SettingsDelegate delegate) {
    ScatterMap nodes = (ScatterMap) delegate.holder;
    Object[] keys = nodes.keys;
    long[] metadata = nodes.metadata;
    // Scans metadata words 0 through length−2; each word holds eight one-byte slot markers, and
    // slot s of word g maps to keys[g*8+s].
    int lastGroup = metadata.length - 2;
    if (lastGroup >= 0) {
      int group = 0;
      while (true) {
        long word = metadata[group];
        // The constant is 0x8080808080808080; a word whose eight bytes all have the high bit set
        // and the low bit clear holds no occupied slot, so its slots are skipped.
        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
          // Gives 8 before lastGroup and 7 at it: with lastGroup 2, group 0 gives ~(-2)=1,
          // 1>>>31=0, so 8; group 2 gives ~0=-1, >>>31=1, so 7.
          int slots = 8 - (~(group - lastGroup) >>> 31);
          for (int slot = 0; slot < slots; slot++) {
            // A byte below 0x80 marks an occupied slot.
            if ((0xffL & word) < 128L) {
              TrackedNode node = (TrackedNode) keys[(group << 3) + slot];
              node.getClass();
              // The state comes from the map of the delegate that NodeTracker.transactionFor
              // returns for this node; a node absent from that map fails.
              NodeState state = (NodeState) ((ScatterMap) NodeTracker.transactionFor(node).holder).get(node);
              if (state == null) {
                Errors.fail("committing a node that was not updated in the current transaction");
                throw null;
              }
              node.state = state;
            }
            word >>= 8;
          }
          // Only lastGroup yields 7 slots, so reaching it ends the scan.
          if (slots != 8) {
            break;
          }
        }
        if (group == lastGroup) {
          break;
        }
        group++;
      }
    }
    // The map, flag and vector are reset only after every occupied node has been stored.
    nodes.clear();
    delegate.title = false;
    ((MutableVector) delegate.target).clear();
  }

  /**
   * Searches changes linearly for the first change whose id matches; returns its pressed value, or
   * false when no change matches.
   */
  public boolean isActive(long pointerId) {
    ArrayList changes = (ArrayList) ((PointerEvent) target).changes;
    int size = changes.size();
    boolean fallback = false;
    int i = 0;
    Object match;
    while (true) {
      if (i >= size) {
        match = null;
        break;
      }
      match = changes.get(i);
      if (PointerId.same(((PointerChange) match).id, pointerId)) {
        break;
      }
      i++;
    }
    PointerChange change = (PointerChange) match;
    return change != null ? change.pressed : fallback;
  }

  /**
   * Writes the interface token, then 0 or 1 for whether a payload follows, then the payload.
   * Transaction code 1 is sent with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel. The parcel
   * is recycled even if transact throws, and the task is completed with null only after a
   * successful send. Any throwable is rethrown unchanged.
   */
  public void execute(ApiClient client, TaskSource source) {
    try {
      F_2 config = (F_2) ((ClientHolder) target).config;
      config.getClass();
      BinderProxy proxy = (BinderProxy) ((BinderClient) client).getService();
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(proxy.descriptor);
      int flag = ParcelHelper.flag;
      Payload payload = (Payload) config.u;
      if (payload == null) {
        parcel.writeInt(0);
      } else {
        parcel.writeInt(1);
        payload.writeToParcel(parcel, 0);
      }
      try {
        proxy.remote.transact(1, parcel, null, 1);
      } finally {
        parcel.recycle();
      }
      source.task.setResult(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * A Boolean in the store's cache wins; a missing or non-Boolean cached value falls back to the
   * stored preference, with title as the default.
   */
  public Object getValue(KProperty property) {
    Intrinsics.checkNotNull(property, "property");
    String key = (String) this.target;
    if (key == null) {
      key = ((CallableReference) property).name;
    }
    PreferenceStore store = (PreferenceStore) this.holder;
    store.getClass();
    Intrinsics.checkNotNull(key, "name");
    Object cached = ((ConcurrentHashMap) store.cache).get(key);
    Boolean value;
    if (cached instanceof Boolean) {
      value = (Boolean) cached;
    } else {
      value = null;
    }
    return value != null ? value.booleanValue() : store.preferences().getBoolean(key, title);
  }

  public void unregister() {
    if (title) {
      ((Context) holder).unregisterReceiver((EventReceiver) target);
      title = false;
    }
  }

  /**
   * A null value throws at getClass; otherwise the cache entry is replaced before the store
   * persists.
   */
  public void setValue(KProperty property, Object value) {
    Boolean flag = (Boolean) value;
    flag.getClass();
    Intrinsics.checkNotNull(property, "property");
    String key = (String) this.target;
    if (key == null) {
      key = ((CallableReference) property).name;
    }
    PreferenceStore store = (PreferenceStore) this.holder;
    store.getClass();
    Intrinsics.checkNotNull(key, "name");
    ((ConcurrentHashMap) store.cache).put(key, flag);
    store.persist();
  }

  public void enqueue(TaskListener listener) {
    synchronized (holder) {
      // The queue is created lazily under the holder lock, so concurrent enqueues share one deque.
      if ((ArrayDeque) target == null) {
        target = new ArrayDeque<>();
      }
      ((ArrayDeque) target).add(listener);
    }
  }

  // Hands the task to each queued listener; only one caller drains at a time.
  public void drain(Task task) {
    synchronized (holder) {
      if ((ArrayDeque) target == null || title) {
        return;
      }
      // title marks an active drain, so a concurrent caller returns at once instead of delivering
      // twice.
      title = true;
    }
    while (true) {
      TaskListener listener;
      synchronized (holder) {
        listener = (TaskListener) ((ArrayDeque) target).poll();
        if (listener == null) {
          title = false;
          return;
        }
      }
      // The listener runs outside the lock, so enqueue is not blocked; listeners added meanwhile
      // are picked up by this same loop, and title clears only once the queue is empty.
      listener.onComplete(task);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable escapes as is; the RuntimeException
    // return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
