package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/**
 * Observes changes of regions.
 */
public abstract class RegionListener {
    /**
     * These inform about the changes in the regions.
     */
    public abstract void onRegionsChanged(ArrayList<Region> regions);

    /**
     * Like onRegionsChanged, each callback receives only the affected regions.
     */
    public abstract void onRegionsAdded(ArrayList<Region> regions);

    public abstract void onRegionsDeleted(ArrayList<Region> regions);
}
