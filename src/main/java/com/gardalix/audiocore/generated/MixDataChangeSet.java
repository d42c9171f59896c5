/*
 * Groups the changes to a mix's tracks into three lists: tracks added, tracks deleted and
 * per-track change sets for tracks that were modified.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class MixDataChangeSet {
    final ArrayList<TrackData> addedTracks;
    /**
     * Deleted tracks are held as full TrackData values, not as ids.
     */
    final ArrayList<TrackData> deletedTracks;
    /**
     * Modified tracks are held as TrackDataChangeSet entries rather than whole TrackData.
     */
    final ArrayList<TrackDataChangeSet> modifiedTracks;
    /**
     * All three lists are stored by reference with no null check.
     */
    public MixDataChangeSet(
            ArrayList<TrackData> addedTracks,
            ArrayList<TrackData> deletedTracks,
            ArrayList<TrackDataChangeSet> modifiedTracks
    ) {
        this.addedTracks = addedTracks;
        this.deletedTracks = deletedTracks;
        this.modifiedTracks = modifiedTracks;
    }

    public ArrayList<TrackData> getAddedTracks() {
        return addedTracks;
    }

    public ArrayList<TrackData> getDeletedTracks() {
        return deletedTracks;
    }

    public ArrayList<TrackDataChangeSet> getModifiedTracks() {
        return modifiedTracks;
    }

    @Override
    public String toString() {
        return "MixDataChangeSet{" +
                "addedTracks=" + addedTracks +
                ",deletedTracks=" + deletedTracks +
                ",modifiedTracks=" + modifiedTracks +
        "}";
    }
}
