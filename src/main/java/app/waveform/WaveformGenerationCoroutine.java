/*
 * Runs one waveform generation pass for a WaveformProcessor on the native generator. It stops any
 * generation already running and starts a new one for the imported file at every requested
 * points-per-second rate. It then pulls data for the processor's channel in a loop, handing each
 * non-empty batch to processChunk, until an empty batch sets the processor's state to 1. Any
 * exception, including the one thrown when the scope is cancelled, is logged and resets the
 * processor instead of propagating.
 */
package app.waveform;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

import com.gardalix.audiocore.generated.WaveformGenerator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class WaveformGenerationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final WaveformProcessor owner;

    public WaveformGenerationCoroutine(WaveformProcessor waveformProcessor, Continuation continuation) {
        super(2, continuation);
        this.owner = waveformProcessor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WaveformGenerationCoroutine waveformGenerationCoroutine = new WaveformGenerationCoroutine(owner, continuation);
        waveformGenerationCoroutine.scope = obj;
        return waveformGenerationCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given scope and runs its body straight away; the
        // body has no suspension point, so Unit is always returned.
        WaveformGenerationCoroutine waveformGenerationCoroutine = (WaveformGenerationCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        waveformGenerationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final WaveformProcessor waveformProcessor = owner;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        try {
            WaveformGenerator waveformGenerator = waveformProcessor.generator;
            // Stops a running pass first, so the engine is never asked to start while already
            // generating.
            if (waveformGenerator.isGenerating()) {
                waveformGenerator.stopGenerating();
            }
            String absolutePath = waveformProcessor.file.file.getAbsolutePath();
            List waveforms = waveformProcessor.requiredWaveforms;
            // Rates are passed to the engine as Doubles, in requiredWaveforms order; processChunk
            // relies on that same order.
            ArrayList queue = new ArrayList(CollectionsKt.collectionSizeOrDefault(waveforms, 10));
            for (Number n : (Iterable<Number>) waveforms) {
                queue.add(Double.valueOf(n.floatValue()));
            }
            if (!waveformGenerator.startGenerating(absolutePath, new ArrayList(queue))) {
                throw new IllegalStateException("Wave form generation failed on the engine side. Probably wave file is not available");
            }
            // Cancellation is checked only between polls, so a getWaveformData call in progress
            // finishes first.
            while (CoroutineScopeKt.isActive(coroutineScope)) {
                ArrayList waveformData = waveformGenerator.getWaveformData(waveformProcessor.channel);
                Intrinsics.checkNotNullExpressionValue(waveformData, "getWaveformData(...)");
                // An empty batch ends generation normally.
                if (!waveformData.isEmpty()) {
                    WaveformProcessor.processChunk(waveformProcessor, waveformData);
                } else {
                    waveformProcessor.state.set(1);
                    return Unit.INSTANCE;
                }
            }
            // Reached only after the scope stops being active. The catch below handles it like any
            // other exception, so cancellation also resets the processor and returns normally.
            throw new CancellationException("WaveForm generation cancelled");
        } catch (Exception e) {
            Logger2.error("WaveForm generation failed");
            waveformProcessor.reset();
            return Unit.INSTANCE;
        }
    }
}
