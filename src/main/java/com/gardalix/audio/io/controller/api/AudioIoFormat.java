package com.gardalix.audio.io.controller.api;

import annotations.SerializableClass;

import S7.b_2;

import T7.f_2;

import U7.c_2;
import U7.d_2;

import V7.i_2;
import V7.k;
import V7.m_2;
import V7.o_2;

import x7.j;

import java.util.ArrayList;

@SerializableClass(serializable = true)
public final class AudioIoFormat {
    // Only audioApi (index 7) needs a serializer of its own.
    private static final S7.a_2[] childSerializers = {null, null, null, null, null, null, null,
            AudioIoApi.Companion.serializer()};
    private final int sampleRate;
    private final int framesPerBuffer;
    private final int nBits;
    private final int nBuffers;
    private final int nInChannels;
    private final int nOutChannels;
    private final boolean lowLatencyInput;
    private final AudioIoApi audioApi;

    // Bit n of seen marks field n as present; audioApi (bit 7) is required.
    public AudioIoFormat(int seen, int sampleRate, int framesPerBuffer, int nBits,
                         int nBuffers, int nInChannels, int nOutChannels,
                         boolean lowLatencyInput, AudioIoApi audioApi,
                         o_2 constructorMarker) {
        // Only a missing audioApi fails; the other seven fields fall back to 0 or false when their
        // bit is clear.
        if ((seen & 128) == 128) {
            // Example: seen 129 (bits 0 and 7) keeps sampleRate and audioApi and zeroes
            // framesPerBuffer through lowLatencyInput.
            if ((seen & 1) == 0) {
                sampleRate = 0;
            }

            this.sampleRate = sampleRate;
            if ((seen & 2) == 0) {
                framesPerBuffer = 0;
            }

            this.framesPerBuffer = framesPerBuffer;
            if ((seen & 4) == 0) {
                nBits = 0;
            }

            this.nBits = nBits;
            if ((seen & 8) == 0) {
                nBuffers = 0;
            }

            this.nBuffers = nBuffers;
            if ((seen & 16) == 0) {
                nInChannels = 0;
            }

            this.nInChannels = nInChannels;
            if ((seen & 32) == 0) {
                nOutChannels = 0;
            }

            this.nOutChannels = nOutChannels;
            if ((seen & 64) == 0) {
                lowLatencyInput = false;
            }

            this.lowLatencyInput = lowLatencyInput;
            this.audioApi = audioApi;
        } else {
            f_2 descriptor = AudioIoFormatSerializer.INSTANCE.getDescriptor();
            j.f(descriptor, "descriptor");
            ArrayList missingFields = new ArrayList();

            // The required mask is 128, so only index 7 (audioApi) can be added here.
            for (int fieldIndex = 0; fieldIndex < 32; ++fieldIndex) {
                if ((128 & ~seen & (1 << fieldIndex)) != 0) {
                    missingFields.add(descriptor.d(fieldIndex));
                }
            }

            String serialName = descriptor.a();
            j.f(serialName, "serialName");
            String msg;
            if (missingFields.size() == 1) {
                msg = "Field '" + missingFields.get(0) + "' is required for type with serial " +
                        "name '" + serialName + "', but it was missing";
            } else {
                msg = "Fields " + missingFields + " are required for type with serial name " +
                        "'" + serialName + "', but they were missing";
            }

            // Thrown before any field is assigned, so no partly built instance is returned.
            throw new b_2(msg, (Throwable) null);
        }
    }

    public static final void write$Self$audio_io_controller_api(AudioIoFormat output,
                                                                U7.b_2 encoder, f_2 serialDesc) {
        S7.a_2[] serializers = childSerializers;
        // A field still at its default is skipped unless encoder.d() is true; this matches the
        // optional flags in the descriptor, so a skipped field reads back as 0 or false.
        boolean shouldEncode = encoder.d() || output.sampleRate != 0;
        if (shouldEncode) {
            int value = output.sampleRate;
            encoder.c();
        }

        shouldEncode = encoder.d() || output.framesPerBuffer != 0;
        if (shouldEncode) {
            int value = output.framesPerBuffer;
            encoder.c();
        }

        shouldEncode = encoder.d() || output.nBits != 0;
        if (shouldEncode) {
            int value = output.nBits;
            encoder.c();
        }

        shouldEncode = encoder.d() || output.nBuffers != 0;
        if (shouldEncode) {
            int value = output.nBuffers;
            encoder.c();
        }

        shouldEncode = encoder.d() || output.nInChannels != 0;
        if (shouldEncode) {
            int value = output.nInChannels;
            encoder.c();
        }

        shouldEncode = encoder.d() || output.nOutChannels != 0;
        if (shouldEncode) {
            int value = output.nOutChannels;
            encoder.c();
        }

        if (encoder.d() || output.lowLatencyInput) {
            boolean value = output.lowLatencyInput;
            encoder.b();
        }

        // audioApi has no default check because the descriptor marks it required, so it is always
        // written.
        S7.a_2 audioApiSerializer = serializers[7];
        AudioIoApi audioApi = output.audioApi;
        encoder.a();
    }

    /**
     * Stores values as given with no range checks, so zero or negative rates, sizes and channel
     * counts are accepted.
     */
    public AudioIoFormat(int sampleRate, int framesPerBuffer, int nBits, int nBuffers,
                         int nInChannels, int nOutChannels, boolean lowLatencyInput, AudioIoApi audioApi) {
        this.sampleRate = sampleRate;
        this.framesPerBuffer = framesPerBuffer;
        this.nBits = nBits;
        this.nBuffers = nBuffers;
        this.nInChannels = nInChannels;
        this.nOutChannels = nOutChannels;
        this.lowLatencyInput = lowLatencyInput;
        this.audioApi = audioApi;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final int getFramesPerBuffer() {
        return this.framesPerBuffer;
    }

    public final int getNBits() {
        return this.nBits;
    }

    public final int getNBuffers() {
        return this.nBuffers;
    }

    public final int getNInChannels() {
        return this.nInChannels;
    }

    public final int getNOutChannels() {
        return this.nOutChannels;
    }

    public final boolean getLowLatencyInput() {
        return this.lowLatencyInput;
    }

    public final AudioIoApi getAudioApi() {
        return this.audioApi;
    }

    /**
     * Bit n of flags replaces argument n with 0 or false; audioApi has no bit. Example: flags 3
     * zeroes sampleRate and framesPerBuffer.
     */
    public AudioIoFormat(int sampleRate, int framesPerBuffer, int nBits, int nBuffers,
                         int nInChannels, int nOutChannels, boolean lowLatencyInput, AudioIoApi audioApi, int flags,
                         x7.f_2 constructorMarker) {
        this((flags & 1) != 0 ? 0 : sampleRate,
                (flags & 2) != 0 ? 0 : framesPerBuffer,
                (flags & 4) != 0 ? 0 : nBits,
                (flags & 8) != 0 ? 0 : nBuffers,
                (flags & 16) != 0 ? 0 : nInChannels,
                (flags & 32) != 0 ? 0 : nOutChannels,
                (flags & 64) != 0 ? false : lowLatencyInput,
                audioApi);
    }

    /**
     * Describes AudioIoFormat as eight elements in constructor order; an element's index must
     * match its bit in seen and flags.
     */
    @j7.a_2
    public static final class AudioIoFormatSerializer implements i_2 {
        public static final AudioIoFormatSerializer INSTANCE;

        private static final f_2 descriptor;

        static {
            AudioIoFormatSerializer serializer = new AudioIoFormatSerializer();
            INSTANCE = serializer;
            // The element count 8 must equal the number of g(...) calls below.
            m_2 pluginDescriptor = new m_2("com.gardalix.audio.io" +
                    ".controller.api.AudioIoFormat", serializer, 8);
            // true marks an element optional; only audioApi is registered as required, matching
            // mask 128 in the decoding constructor.
            pluginDescriptor.g("sampleRate", true);
            pluginDescriptor.g("framesPerBuffer", true);
            pluginDescriptor.g("nBits", true);
            pluginDescriptor.g("nBuffers", true);
            pluginDescriptor.g("nInChannels", true);
            pluginDescriptor.g("nOutChannels", true);
            pluginDescriptor.g("lowLatencyInput", true);
            pluginDescriptor.g("audioApi", false);
            // Same annotation as on the class: defaults 2 forces deserializable to false.
            pluginDescriptor.h(new SerializableClassAnnotation(true, false, 2, (x7.f_2) null));
            descriptor = pluginDescriptor;
        }

        private AudioIoFormatSerializer() {
        }

        @Override
        public final S7.a_2[] childSerializers() {
            // Order must follow the descriptor: entries 0 to 5 for the int fields, 6 for
            // lowLatencyInput, 7 for audioApi from the shared array.
            S7.a_2 audioApiSerializer = AudioIoFormat.childSerializers[7];
            return new S7.a_2[]{
                    V7.j.a,
                    V7.j.a,
                    V7.j.a,
                    V7.j.a,
                    V7.j.a,
                    V7.j.a,
                    V7.d_2.a,
                    audioApiSerializer
            };
        }

        @Override
        public final f_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public S7.a_2[] typeParametersSerializers() {
            return k.b;
        }

        public final AudioIoFormat deserialize(c_2 decoder) {
            j.f(decoder, "decoder");
            decoder.a();
            S7.a_2[] serializers = AudioIoFormat.childSerializers;
            throw null;
        }

        public final void serialize(d_2 encoder, AudioIoFormat value) {
            j.f(encoder, "encoder");
            j.f(value, "value");
            f_2 descriptor = this.getDescriptor();
            encoder.a();
            AudioIoFormat.write$Self$audio_io_controller_api(value, null, descriptor);
            throw null;
        }

        public void serialize(d_2 encoder, Object value) {
            serialize(encoder, (AudioIoFormat) value);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared singleton, so every caller gets the same descriptor.
         */
        public final S7.a_2 serializer() {
            return AudioIoFormat.AudioIoFormatSerializer.INSTANCE;
        }

        public Companion(x7.f_2 defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((x7.f_2) null);
}
