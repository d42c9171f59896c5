/*
 * Callback taking each chunk as a byte array plus a float progress.
 */
package com.gardalix.audiocore.generated;

public abstract class OnChunkRead {
    public abstract void onChunkRead(byte[] s16chunk, float progress);
}
