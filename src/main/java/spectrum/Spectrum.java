package spectrum;

import java.util.ArrayList;
import java.util.List;

/** One spectrum frame for SpectrumView: x position (px) and level (0..1) of each bar. */
public final class Spectrum {
    public final List<Float> positions;
    public final ArrayList<Float> levels;

    public Spectrum(List<Float> positions, List<Float> levels) {
        this.positions = positions;
        this.levels = new ArrayList<>(levels);
    }
}
