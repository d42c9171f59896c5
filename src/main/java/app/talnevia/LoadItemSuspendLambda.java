/*
 * Coroutine body that rebuilds one AudioItem for a requested id from the SharedPreferences held by
 * an AudioStore. create copies the captured store and id into a new instance for each
 * continuation, and invoke runs that instance at once. invokeSuspend reads each stored key and
 * passes the RecallSettings toggles that govern which values are restored. It returns null when no
 * version key is stored, and it throws IllegalStateException when the stored record cannot be
 * matched to the request.
 */
package app.talnevia;

import kotlinx.coroutines.CoroutineScope;

import model.AudioItem;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import app.talnevia.settings.RecallSettings;

import app.font.AudioStore;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class LoadItemSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Id the caller asks for; the stored "id" must equal it exactly, or loading throws.
     */
    public final String $itemId;
    public final AudioStore store;

    public LoadItemSuspendLambda(AudioStore store, String itemId, Continuation continuation) {
      super(2, continuation);
      this.store = store;
      this.$itemId = itemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new LoadItemSuspendLambda(this.store, this.$itemId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      // Builds a new instance bound to the given continuation and runs its body straight away; the
      // scope argument is only cast, never read.
      return ((LoadItemSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value carries a failure; the body has no suspension point, so this
      // is its only resume check.
      ResultKt.throwOnFailure(obj);
      AudioItem audioItem = null;
      AudioStore store = this.store;
      String requestedId = this.$itemId;
      // -1 is the default for a missing key, so preferences that were never written yield a null
      // item instead of an error.
      int version = ((SharedPreferences) store.prefs).getInt("version", -1);
      if (version != -1) {
        SharedPreferences sharedPreferences = (SharedPreferences) store.prefs;
        // Only version 0 passes; any larger stored version aborts the load.
        if (version > 0) {
          throw new IllegalStateException(("Cannot parse data version 0 from " + sharedPreferences).toString());
        }
        String storedId = sharedPreferences.getString("id", null);
        if (storedId != null) {
          String id = null;
          // Example: stored "a1" with requested "a1" keeps id = "a1"; requested "b2" leaves id
          // null and reaches the throw below.
          if (storedId.equals(requestedId)) {
            id = storedId;
          }
          if (id != null) {
            int nameIndex = NameProperty.nameIndex;
            String name = sharedPreferences.getString("name", null);
            // A missing name becomes the empty string, while a missing sourceFileExt stays null.
            if (name == null) {
              name = "";
            }
            int extIndex = SourceFileExtProperty.extIndex;
            String sourceFileExt = sharedPreferences.getString("sourceFileExt", null);
            PositionProperty positionProperty = PositionProperty.property;
            RecallSettings recallSettings = (RecallSettings) store.settings;
            // Each double is read through readDouble together with its RecallSettings toggle:
            // position uses slot 0, speed slot 1, pitch slot 2, and both loop bounds use
            // getRecallLoop.
            Double position = store.readDouble(positionProperty, (Boolean) recallSettings.recallPosition.getValue(RecallSettings.PROPERTIES[0]));
            KProperty markersProperty = RecallSettings.PROPERTIES[4];
            List markers;
            // With marker recall off, any stored markers are ignored and an empty list is used.
            if (!((Boolean) recallSettings.recallMarkers.getValue(markersProperty)).booleanValue()) {
              markers = CollectionsKt.emptyList();
            } else {
              String storedMarkers = sharedPreferences.getString("markers", null);
              // Markers are one "|"-joined string, as SaveItemSuspendLambda writes them. A missing
              // key splits into a single empty part that fails to parse and gives an empty list.
              // Example: "1.5|abc|3" gives [1.5, 3.0].
              Iterable parts = (Iterable) StringsKt.split(storedMarkers != null ? storedMarkers : "", new String[]{"|"}, false, 0);
              ArrayList parsed = new ArrayList<>();
              for (String part : (Iterable<String>) parts) {
                // Only strings that look like a floating point number are parsed
                Double marker = StringsKt.toDoubleOrNull(part);
                if (marker != null) {
                  parsed.add(marker);
                }
              }
              markers = parsed;
            }
            Double playbackRate = store.readDouble(PlaybackRateProperty.property, (Boolean) recallSettings.recallSpeed.getValue(RecallSettings.PROPERTIES[1]));
            Double pitchShift = store.readDouble(PitchShiftProperty.property, (Boolean) recallSettings.recallPitch.getValue(RecallSettings.PROPERTIES[2]));
            Double loopStart = store.readDouble(LoopStartProperty.property, recallSettings.getRecallLoop());
            Double loopEnd = store.readDouble(LoopEndProperty.property, recallSettings.getRecallLoop());
            boolean loopEnabled = store.readBoolean(LoopEnabledProperty.property, recallSettings.getRecallLoop());
            // hasVideo is always requested with true rather than a setting, and smallPreviewMode
            // is read directly with default true.
            boolean hasVideo = store.readBoolean(HasVideoProperty.property, true);
            audioItem = new AudioItem(id, name, sourceFileExt, position, playbackRate, pitchShift, loopEnabled, loopStart, loopEnd, markers, hasVideo, sharedPreferences.getBoolean("smallPreviewMode", true));
          } else {
            throw new IllegalStateException(("Serialized id " + storedId + " not equal to requested " + requestedId).toString());
          }
        } else {
          throw new IllegalStateException(("Cannot find property id in " + sharedPreferences).toString());
        }
      }
      // Null only when no version was stored.
      return audioItem;
    }
}
