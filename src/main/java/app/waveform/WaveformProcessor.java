/*
 * Holds one float buffer for each requested points-per-second rate, filled with data from the
 * native generator, and publishes through the results state flow how far each buffer has been
 * written. The constructor sizes every buffer from the file's duration and sets every write
 * position to zero. generate runs WaveformGenerationCoroutine in the caller's coroutine context,
 * and each batch it gets goes to processChunk, which appends it to the buffers. reset zeroes the
 * buffers and positions after a failure, and close cancels generationJob if one is set.
 */
package app.waveform;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.audio.state.ImportedFile;

import logging.Logger2;

import app.screen.ViewUtils;

import com.gardalix.audiocore.generated.WaveformGenerator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WaveformProcessor implements Closeable {
    public final CoroutineScope scope;
    public final AtomicInteger state;
    public Job generationJob;
    public final WaveformGenerator generator;
    public final ImportedFile file;
    public final List requiredWaveforms;
    public final int channel;
    public final LinkedHashMap initialPositions;
    public LinkedHashMap positions;
    public final MutableStateFlow results;
    public final LinkedHashMap waveformBuffers;

    public WaveformProcessor(WaveformGenerator generator, ImportedFile importedFile, List<Float> list, int channel, CoroutineScope listener) {
        float floatValue;
        Intrinsics.checkNotNullParameter(importedFile, "importedFile");
        this.generator = generator;
        this.file = importedFile;
        this.requiredWaveforms = list;
        this.channel = channel;
        this.scope = listener;
        this.state = new AtomicInteger(0);
        Iterable iterable2 = list;
        // Sizes the map the way Kotlin's associate does, with a capacity of at least 16.
        Map linkedHashMap = new LinkedHashMap(Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10)), 16));
        Iterator it = iterable2.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // Reset on every pass, so if fail returns for a non-positive rate, that rate gets a
            // zero-length buffer.
            int i = 0;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            floatValue = ((Number) next).floatValue();
            if (floatValue <= 0.0f) {
                ViewUtils.INSTANCE.fail("Incorrect points per second value " + floatValue);
            } else {
                // Two values per point, rounded up: a duration of 10.5 at 4 points per second
                // gives ceil(2 * 42) = 84 floats.
                double ceil = Math.ceil((double) (2.0f * (importedFile.duration * floatValue)));
                // Written as a negation so that a NaN size is rejected too, along with anything
                // above Integer.MAX_VALUE, before the int cast.
                if (!(2.147483647E9d >= ceil)) {
                    throw new IllegalArgumentException(("WaveForm is too big to store in memory: ptsPerSer " + floatValue + " for duration " + ceil).toString());
                }
                i = (int) ceil;
            }
            // Keyed by the original list element, so a repeated rate keeps one entry and the later
            // buffer replaces the earlier one.
            linkedHashMap.put(next, new float[i]);
        }
        this.waveformBuffers = (LinkedHashMap) linkedHashMap;
        Iterable iterable3 = this.requiredWaveforms;
        Map linkedHashMap2 = new LinkedHashMap(Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable3, 10)), 16));
        Iterator it2 = iterable3.iterator();
        while (it2.hasNext()) {
            linkedHashMap2.put(it2.next(), 0);
        }
        this.initialPositions = (LinkedHashMap) linkedHashMap2;
        // Both fields and the initial value of results are the same all-zero map. processChunk
        // replaces positions with a copy instead of changing it, which keeps initialPositions at
        // zero for reset.
        this.positions = (LinkedHashMap) linkedHashMap2;
        this.results = StateFlowKt.MutableStateFlow(linkedHashMap2);

        // Checked only after the maps are built, so an empty list still ends in this exception.
        if (this.requiredWaveforms.isEmpty()) {
            throw new IllegalArgumentException("requiredWaveforms list is empty");
        }

    }

    // Copies each waveform's chunk into its buffer and publishes the new write positions.
    public static final void processChunk(WaveformProcessor waveformProcessor, ArrayList<ArrayList<Float>> chunk) {
        AtomicInteger atomicInteger = waveformProcessor.state;
        try {
            // Accepts batches only in state 1. Any other state throws, and the catch below turns
            // that into a reset and an error report.
            if (atomicInteger.get() != 1) {
                throw new IllegalStateException(("Process chunk in wrong state " + atomicInteger.get()).toString());
            }
            // Changes are made on a copy; positions itself is replaced only after every list in
            // the batch has been written.
            LinkedHashMap positionsCopy = (LinkedHashMap) MapsKt.toMutableMap(waveformProcessor.positions);
            int i = 0;
            // The i-th list in the batch belongs to the i-th requested rate.
            for (ArrayList arrayList : chunk) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                float floatValue = ((Number) waveformProcessor.requiredWaveforms.get(i)).floatValue();
                // getValue throws if the rate has no entry, which ends in reset.
                int intValue = ((Number) MapsKt.getValue(positionsCopy, floatValue)).intValue();
                float[] waveFormBuffer = (float[]) MapsKt.getValue(waveformProcessor.waveformBuffers, floatValue);
                // Copies no more than the space left: a 100-float buffer at position 90 takes only
                // 10 values from a list of 15.
                int min = Math.min(arrayList.size(), waveFormBuffer.length - intValue);
                if (min != arrayList.size()) {
                    ViewUtils.INSTANCE.fail("Chunk size " + arrayList.size() + " is too big for waveform " + min);
                }
                Iterator it = arrayList.iterator();
                float[] floatArray = new float[arrayList.size()];
                int i3 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    floatArray[i3] = ((Number) next).floatValue();
                    i3++;
                }
                System.arraycopy(floatArray, 0, waveFormBuffer, intValue, min);
                // The next write for this rate starts right after the values just copied.
                positionsCopy.put(Float.valueOf(floatValue), Integer.valueOf(min + intValue));
                MutableStateFlow mutableStateFlow = waveformProcessor.results;
                // Publishes a new map after each rate, so collectors see positions advance one
                // rate at a time and never hold the working copy.
                Map map = new LinkedHashMap(positionsCopy);
                mutableStateFlow.setValue(map);
                Logger2.debug("WaveForm generation with chunk " + arrayList.size());
                i = i2;
            }
            waveformProcessor.positions = positionsCopy;
        } catch (Exception e) {
            waveformProcessor.reset();
            ViewUtils.INSTANCE.reportError(e, "WaveForm generation error");
        }
    }

    /**
     * The generation itself (WaveformGenerationCoroutine), run in the caller's coroutine: polls the
     * engine until it has no more data or the caller is cancelled.
     */
    public final Object generate(Continuation<? super Unit> continuation) {
        // The scope is built from the continuation's context, so the isActive check follows that
        // context's Job when it has one.
        return new WaveformGenerationCoroutine(this, null).invoke(CoroutineScopeKt.CoroutineScope(continuation.getContext()), continuation);
    }

    @Override
    public final void close() {
        // Only the job is cancelled; buffers, positions and state are left as they are.
        Job coroutineJob = this.generationJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
    }

    public final void reset() {
        // State 0 makes processChunk reject batches until the state is set to 1 again.
        this.state.set(0);
        for (Map.Entry entry : (Set<Map.Entry>) this.waveformBuffers.entrySet()) {
            float[] fArr = (float[]) entry.getValue();
            // Clears the values but keeps each buffer's size.
            Arrays.fill(fArr, 0, fArr.length, 0.0f);
        }
        // Brings back the all-zero map; results is not updated here, so collectors keep the last
        // positions that were published.
        this.positions = this.initialPositions;
    }

}
