/*
 * Holds one send: a destination id string and a float send level, stored with no range checks.
 */
package com.gardalix.audiocore.generated;

public class AuxData {

    /*package*/ final String destinationId;

    /*package*/ final float sendLevel;

    /**
     * Any float, including NaN or a negative value, is stored as given.
     */
    public AuxData(
            String destinationId,
            float sendLevel) {
        this.destinationId = destinationId;
        this.sendLevel = sendLevel;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public float getSendLevel() {
        return sendLevel;
    }

    @Override
    public String toString() {
        return "AuxData{" +
                "destinationId=" + destinationId +
                ",sendLevel=" + sendLevel +
                "}";
    }
}
