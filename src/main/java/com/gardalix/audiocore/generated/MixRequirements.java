/*
 * Lists, as strings, the resources a mix depends on, in five separate groups: audio samples, MIDI
 * samples, effects, soundbanks and loop packs.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class MixRequirements {
    final ArrayList<String> audioSamples;
    final ArrayList<String> midiSamples;
    final ArrayList<String> effects;
    final ArrayList<String> soundbanks;
    final ArrayList<String> loopPacks;
    /**
     * Each list is stored by reference without copying or null checks, so a caller who later
     * changes one also changes what the getters and toString report.
     */
    public MixRequirements(
            ArrayList<String> audioSamples,
            ArrayList<String> midiSamples,
            ArrayList<String> effects,
            ArrayList<String> soundbanks,
            ArrayList<String> loopPacks
    ) {
        this.audioSamples = audioSamples;
        this.midiSamples = midiSamples;
        this.effects = effects;
        this.soundbanks = soundbanks;
        this.loopPacks = loopPacks;
    }

    public ArrayList<String> getAudioSamples() {
        return audioSamples;
    }

    public ArrayList<String> getEffects() {
        return effects;
    }

    public ArrayList<String> getLoopPacks() {
        return loopPacks;
    }

    public ArrayList<String> getMidiSamples() {
        return midiSamples;
    }

    public ArrayList<String> getSoundbanks() {
        return soundbanks;
    }

    /**
     * Each list prints in ArrayList's own bracketed form, such as [a, b], and a null list prints
     * as null.
     */
    @Override
    public String toString() {
        return "MixRequirements{" +
                "audioSamples=" + audioSamples +
                ",midiSamples=" + midiSamples +
                ",effects=" + effects +
                ",soundbanks=" + soundbanks +
                ",loopPacks=" + loopPacks +
        "}";
    }
}
