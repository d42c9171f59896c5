package piano;

/** A keyboard that places MIDI notes on the x axis (the spectrum reads its positions). */
public interface PianoKeyboard {
    int getFirstMidi();

    float pitchToX(float pitch);

    float getKeyCenterX(int noteIndex);
}
