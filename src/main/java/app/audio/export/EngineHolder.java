/*
 * Holds the stretch engine taken from a TalneViaController when constructed.
 */
package app.audio.export;

import com.gardalix.audiocore.generated.TalneViaEngine;

public final class EngineHolder {
    public final TalneViaEngine engine;

    public EngineHolder(TalneViaController stretchController) {
        this.engine = stretchController.stretchEngine;
    }
}
