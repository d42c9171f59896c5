/*
 * Coroutine body that writes one AudioItem into a StateEditor's SharedPreferences editor under the
 * keys LoadItemSuspendLambda reads back. It clears the editor, stamps version 0, puts each field
 * under its own name, then commits and returns the commit result. create and invoke build a new
 * instance per continuation and run the body immediately; the body never suspends.
 */
package app.talnevia;

import kotlinx.coroutines.CoroutineScope;

import model.AudioItem;

import kotlin.reflect.KProperty0;

import references.PropertyReferenceImpl;

import app.version.StateEditor;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SaveItemSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioItem $audioItem;
    public final StateEditor store;

    public SaveItemSuspendLambda(StateEditor store, AudioItem item, Continuation continuation) {
      super(2, continuation);
      this.store = store;
      this.$audioItem = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new SaveItemSuspendLambda(this.store, this.$audioItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      return ((SaveItemSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      StateEditor store = this.store;
      // Cleared first so that keys from an earlier saved item are not kept beside the new ones.
      store.edit().clear();
      AudioItem item = this.$audioItem;
      // Version 0 is the only version the loader accepts.
      store.edit().putInt("version", 0);
      // Each PropertyReferenceImpl binds this item's getter by name and signature, and get reads
      // the value through it; the StateEditor.put*Property helpers receive the bound reference
      // itself.
      KProperty0 idProperty = new PropertyReferenceImpl(0, 4, AudioItem.class, item, "id", "getId()Ljava/lang/String;");
      store.edit().putString("id", (String) idProperty.get());
      KProperty0 sourceFileExtProperty = new PropertyReferenceImpl(0, 5, AudioItem.class, item, "sourceFileExt", "getSourceFileExt()Ljava/lang/String;");
      store.edit().putString("sourceFileExt", (String) sourceFileExtProperty.get());
      KProperty0 nameProperty = new PropertyReferenceImpl(0, 6, AudioItem.class, item, "name", "getName()Ljava/lang/String;");
      store.edit().putString("name", (String) nameProperty.get());
      StateEditor.putDoubleProperty(store, new PropertyReferenceImpl(0, 7, AudioItem.class, item, "position", "getPosition()Ljava/lang/Double;"));
      StateEditor.putDoubleProperty(store, new PropertyReferenceImpl(0, 8, AudioItem.class, item, "pitchShift", "getPitchShift()Ljava/lang/Double;"));
      StateEditor.putDoubleProperty(store, new PropertyReferenceImpl(0, 9, AudioItem.class, item, "playbackRate", "getPlaybackRate()Ljava/lang/Double;"));
      // Markers are joined with "|" with no prefix, postfix or limit, matching the loader's split;
      // an empty list stores "".
      store.edit().putString("markers", CollectionsKt.joinToString((Iterable) item.markers, "|", "", "", -1, "...", null));
      StateEditor.putDoubleProperty(store, new PropertyReferenceImpl(0, 10, AudioItem.class, item, "loopStart", "getLoopStart()Ljava/lang/Double;"));
      StateEditor.putDoubleProperty(store, new PropertyReferenceImpl(0, 11, AudioItem.class, item, "loopEnd", "getLoopEnd()Ljava/lang/Double;"));
      StateEditor.putBooleanProperty(store, new PropertyReferenceImpl(0, 1, AudioItem.class, item, "loopEnabled", "getLoopEnabled()Z"));
      StateEditor.putBooleanProperty(store, new PropertyReferenceImpl(0, 2, AudioItem.class, item, "hasVideo", "getHasVideo()Z"));
      StateEditor.putBooleanProperty(store, new PropertyReferenceImpl(0, 3, AudioItem.class, item, "smallPreviewMode", "getSmallPreviewMode()Z"));
      // The result is commit's Boolean, so a failed write comes back as false rather than as an
      // exception.
      return store.edit().commit();
    }
}
