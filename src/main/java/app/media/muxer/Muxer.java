/*
 * Muxer contract: addTrack returns a handle that writeSample takes with each payload and
 * MediaCodec.BufferInfo; failures throw MuxerException.
 */
package app.media.muxer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface Muxer {
    J6.a_2 addTrack(U1.n_2 trackInfo) throws MuxerException;

    void close() throws MuxerException;

    void setListener(U1.F_2 listener);

    void writeSample(J6.a_2 track, ByteBuffer payload, MediaCodec.BufferInfo bufferInfo) throws MuxerException;
}
