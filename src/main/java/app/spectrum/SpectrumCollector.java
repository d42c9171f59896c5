/*
 * Flow collector that pushes emitted values into spectrum views, in a mode fixed by the
 * constructor. The one-argument form splits each Spectrum into local peaks and the remaining bins
 * and hands both to the SpectrumView. The two-argument form treats each value as a harmonics
 * offset and recomputes marker x positions from the piano keyboard for every entry of the semitone
 * table.
 */
package app.spectrum;

import spectrum.Spectrum;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.gardalix.talnevia.pianoview.PianoKeyboardView;
import com.gardalix.talnevia.spectrum.view.SpectrumView;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.controls.SemitoneTable;
import views.SpectrumViews;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpectrumCollector implements FlowCollector<Object> {
   public final SpectrumViews views;
   // 0 moves the harmonic markers, 1 splits the spectrum into peaks and the rest
   public final int mode;

   public SpectrumCollector(SpectrumViews views) {
      this.mode = 1;
      this.views = views;
   }

   public SpectrumCollector(SpectrumViews views, SpectrumSource store) {
      this.mode = 0;
      this.views = views;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      if (this.mode != 0) {
         Spectrum source = (Spectrum) value;
         Intrinsics.checkNotNullParameter(source, "<this>");
         ArrayList peakMagnitudes = new ArrayList<>();
         ArrayList peakFrequencies = new ArrayList<>();
         ArrayList restMagnitudes = new ArrayList<>();
         ArrayList restFrequencies = new ArrayList<>();
         ArrayList magnitudes = source.levels;
         Iterator iterator = magnitudes.iterator();
         int index = 0;

         // a bin is a peak when it is greater than both neighbours
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // The index turns negative only after overflowing past Integer.MAX_VALUE, which the
            // Kotlin helper reports.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            float magnitude = ((Number) item).floatValue();
            // Float.MIN_VALUE is the smallest positive float, so an edge bin with any positive
            // level beats its missing neighbour, while a zero or negative edge bin never does. For
            // levels 0.2, 0.5, 0.3 only 0.5 is a peak.
            float following = Float.MIN_VALUE;
            float previous = index > 0 ? ((Number) magnitudes.get(index - 1)).floatValue() : Float.MIN_VALUE;
            if (index < magnitudes.size() - 1) {
               following = ((Number) magnitudes.get(next)).floatValue();
            }

            // The frequency for each bin comes from positions at the same index, so positions must
            // be at least as long as levels.
            java.util.List frequencies = source.positions;
            if (magnitude > previous && magnitude > following) {
               peakMagnitudes.add(Float.valueOf(magnitude));
               peakFrequencies.add(frequencies.get(index));
            } else {
               restMagnitudes.add(Float.valueOf(magnitude));
               restFrequencies.add(frequencies.get(index));
            }

            index = next;
         }

         // Together, peaks and rest hold every bin exactly once, each in its original order.
         Spectrum peaks = new Spectrum(peakFrequencies, peakMagnitudes);
         Spectrum rest = new Spectrum(restFrequencies, restMagnitudes);
         SpectrumView spectrumView = (SpectrumView) this.views.spectrum;
         spectrumView.setSpectrum(rest);
         spectrumView.setPeaksSpectrum(peaks);
         return Unit.INSTANCE;
      } else {
         float offset = ((Number) value).floatValue();
         SpectrumViews spectrumViews = this.views;
         PianoKeyboardView keyboard = (PianoKeyboardView) spectrumViews.keyboard;
         Intrinsics.checkNotNullParameter(keyboard, "positionController");
         ArrayList semitones = SemitoneTable.semitoneRatios;
         ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(semitones, 10));

         for (Number semitone : (ArrayList<Number>) semitones) {
            // Each table entry is shifted by the keyboard's first MIDI note minus one before
            // pitchToX turns it into an x coordinate: entry 12 with first note 21 becomes pitch
            // 32.
            positions.add(Float.valueOf(keyboard.pitchToX((float) semitone.doubleValue() + keyboard.getFirstMidi() - 1)));
         }

         SpectrumView spectrumView = (SpectrumView) spectrumViews.spectrum;
         // Calling getClass() makes a null spectrum view fail here, before any array is written.
         spectrumView.getClass();
         int index = 0;

         for (Object position : positions) {
            int next = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            float x = ((Number) position).floatValue();
            // harmonicPositions needs at least as many slots as the semitone table has entries, or
            // this store throws.
            spectrumView.harmonicPositions[index] = x;
            index = next;
         }

         spectrumView.harmonicsOffset = offset;
         // invalidate makes the view redraw with the new marker positions and offset.
         spectrumView.invalidate();
         return Unit.INSTANCE;
      }
   }
}
