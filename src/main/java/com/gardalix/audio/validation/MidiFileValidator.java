package com.gardalix.audio.validation;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Verifies that the midi file is correct.
 */
public interface MidiFileValidator {

    /**
     * @param file validated file
     */
    Object isMidiFileValidSoft(
            @NotNull final File file,
            @NotNull Continuation<? super Boolean> $completion);

    /**
     * Blocking variant of {@link #isMidiFileValidSoft}.
     *
     * This method should be used when suspend isn't available
     *
     * @param file validated file
     */
    boolean isMidiFileValidSoftBlocking(@NotNull File file);

    /**
     * @param file validated file
     */
    Object isMidiFileValidStrict(
            @NotNull File file,
            @NotNull Continuation<? super Boolean> $completion);
}
