/*
 * Describes one audio I/O configuration and serializes it with kotlinx.serialization: sample rate,
 * buffer sizing, bit depth, channel counts, a low-latency input flag and the back-end API.
 * Companion.serializer() returns the singleton AudioIoFormatSerializer, whose descriptor lists
 * eight elements in field order. serialize passes the encoder to write$Self. deserialize gathers
 * elements into local values and a presence bit mask, then calls the mask-checking constructor.
 * The first seven fields are optional and default to 0 or false, while a missing audioApi raises
 * MissingFieldException. Element indices 0 to 7 must agree across the descriptor,
 * childSerializers, write$Self and deserialize.
 */
package com.gardalix.audio.io.controller.api;

import com.gardalix.annotations.SerializableClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@SerializableClass(serializable = true)
public final class AudioIoFormat {
    // Only audioApi (index 7) needs a serializer of its own.
    private static final KSerializer<?>[] childSerializers = {null, null, null, null, null, null, null,
            AudioIoApi.Companion.serializer()};
    /**
     * Declaration order gives the element indices: sampleRate is 0, each following field is one
     * higher, and audioApi is 7. Bit n of the presence mask refers to the same field.
     */
    private final int sampleRate;
    private final int framesPerBuffer;
    private final int nBits;
    private final int nBuffers;
    private final int nInChannels;
    private final int nOutChannels;
    private final boolean lowLatencyInput;
    /**
     * Has no default: the decoding constructor rejects input that lacks it, and write$Self always
     * writes it.
     */
    private final AudioIoApi audioApi;

    // Bit n of seen marks field n as present; audioApi (bit 7) is required.
    public AudioIoFormat(int seen, int sampleRate, int framesPerBuffer, int nBits,
                         int nBuffers, int nInChannels, int nOutChannels,
                         boolean lowLatencyInput, AudioIoApi audioApi,
                         SerializationConstructorMarker constructorMarker) {
        // Only bit 7 decides success. For example, seen 129 (bits 0 and 7) keeps the decoded
        // sampleRate and resets every other int to 0 and the flag to false.
        if ((seen & 128) == 128) {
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
            // Reached only when audioApi was not seen; the message is built from the descriptor's
            // element names and serial name.
            SerialDescriptor descriptor = AudioIoFormatSerializer.INSTANCE.getDescriptor();
            Intrinsics.checkNotNullExpressionValue(descriptor, "descriptor");
            ArrayList<String> missingFields = new ArrayList<>();

            // Masking with 128 keeps bit 7 alone, so the list holds only audioApi. For seen 3,
            // ~seen has bit 7 set, and index 7 adds the name 'audioApi'.
            for (int fieldIndex = 0; fieldIndex < 32; ++fieldIndex) {
                if ((128 & ~seen & (1 << fieldIndex)) != 0) {
                    missingFields.add(descriptor.getElementName(fieldIndex));
                }
            }

            String serialName = descriptor.getSerialName();
            Intrinsics.checkNotNullExpressionValue(serialName, "serialName");
            String msg;
            if (missingFields.size() == 1) {
                msg = "Field '" + missingFields.get(0) + "' is required for type with serial " +
                        "name '" + serialName + "', but it was missing";
            } else {
                msg = "Fields " + missingFields + " are required for type with serial name " +
                        "'" + serialName + "', but they were missing";
            }

            throw new MissingFieldException(missingFields, msg, (Throwable) null);
        }
    }

    /**
     * Writes the fields in index order into a structure that is already open; serialize opens and
     * closes that structure around this call.
     */
    public static final void write$Self$audio_io_controller_api(AudioIoFormat output,
                                                                CompositeEncoder encoder, SerialDescriptor serialDesc) {
        KSerializer<?>[] serializers = childSerializers;
        // A field still at its default is skipped unless shouldEncodeElementDefault is true; this
        // matches the optional flags in the descriptor, so a skipped field reads back as 0 or false.
        boolean shouldEncode = encoder.shouldEncodeElementDefault(serialDesc, 0) || output.sampleRate != 0;
        if (shouldEncode) {
            int value = output.sampleRate;
            encoder.encodeIntElement(serialDesc, 0, value);
        }

        shouldEncode = encoder.shouldEncodeElementDefault(serialDesc, 1) || output.framesPerBuffer != 0;
        if (shouldEncode) {
            int value = output.framesPerBuffer;
            encoder.encodeIntElement(serialDesc, 1, value);
        }

        shouldEncode = encoder.shouldEncodeElementDefault(serialDesc, 2) || output.nBits != 0;
        if (shouldEncode) {
            int value = output.nBits;
            encoder.encodeIntElement(serialDesc, 2, value);
        }

        shouldEncode = encoder.shouldEncodeElementDefault(serialDesc, 3) || output.nBuffers != 0;
        if (shouldEncode) {
            int value = output.nBuffers;
            encoder.encodeIntElement(serialDesc, 3, value);
        }

        shouldEncode = encoder.shouldEncodeElementDefault(serialDesc, 4) || output.nInChannels != 0;
        if (shouldEncode) {
            int value = output.nInChannels;
            encoder.encodeIntElement(serialDesc, 4, value);
        }

        shouldEncode = encoder.shouldEncodeElementDefault(serialDesc, 5) || output.nOutChannels != 0;
        if (shouldEncode) {
            int value = output.nOutChannels;
            encoder.encodeIntElement(serialDesc, 5, value);
        }

        if (encoder.shouldEncodeElementDefault(serialDesc, 6) || output.lowLatencyInput) {
            boolean value = output.lowLatencyInput;
            encoder.encodeBooleanElement(serialDesc, 6, value);
        }

        // Written unconditionally through the enum serializer in childSerializers, because
        // audioApi is required on decoding.
        KSerializer<AudioIoApi> audioApiSerializer = (KSerializer<AudioIoApi>) serializers[7];
        AudioIoApi audioApi = output.audioApi;
        encoder.encodeSerializableElement(serialDesc, 7, audioApiSerializer, audioApi);
    }

    /**
     * Stores each argument as given, with no range or null checks.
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
     * Bit n of flags swaps argument n for 0 or false before delegating. For example, flags 5 with
     * sampleRate 48000 and nBits 16 yields 0 for both. audioApi has no bit and is always passed
     * through unchanged.
     */
    public AudioIoFormat(int sampleRate, int framesPerBuffer, int nBits, int nBuffers,
                         int nInChannels, int nOutChannels, boolean lowLatencyInput, AudioIoApi audioApi, int flags,
                         DefaultConstructorMarker constructorMarker) {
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
     * Singleton serializer whose descriptor marks elements 0 to 6 optional and element 7 required.
     * Those flags let write$Self skip default values and make the decoding constructor demand
     * audioApi.
     */
    @kotlin.Deprecated(message = "Reach it through AudioIoFormat.Companion.serializer()",
            level = kotlin.DeprecationLevel.HIDDEN)
    public static final class AudioIoFormatSerializer implements GeneratedSerializer {
        public static final AudioIoFormatSerializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor takes
            // the serializer as an argument.
            AudioIoFormatSerializer serializer = new AudioIoFormatSerializer();
            INSTANCE = serializer;
            // The element count 8 must equal the number of addElement(...) calls below.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.audio.io" +
                    ".controller.api.AudioIoFormat", serializer, 8);
            pluginDescriptor.addElement("sampleRate", true);
            pluginDescriptor.addElement("framesPerBuffer", true);
            pluginDescriptor.addElement("nBits", true);
            pluginDescriptor.addElement("nBuffers", true);
            pluginDescriptor.addElement("nInChannels", true);
            pluginDescriptor.addElement("nOutChannels", true);
            pluginDescriptor.addElement("lowLatencyInput", true);
            // false makes audioApi required, which matches the bit 7 check in the decoding
            // constructor.
            pluginDescriptor.addElement("audioApi", false);
            // Defaults mask 2 forces deserializable to false, so the descriptor carries
            // serializable=true, deserializable=false.
            pluginDescriptor.pushClassAnnotation(new SerializableClassAnnotation(true, false, 2, (DefaultConstructorMarker) null));
            descriptor = pluginDescriptor;
        }

        private AudioIoFormatSerializer() {
        }

        /**
         * The array order must match the element indices: ints use IntSerializer, the flag uses
         * BooleanSerializer, and audioApi reuses the shared enum serializer.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?> audioApiSerializer = AudioIoFormat.childSerializers[7];
            return new KSerializer<?>[]{
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    audioApiSerializer
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so no parameter serializers are returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Reads elements in whatever order the decoder reports them, then ends the structure and
         * leaves the presence check to the constructor.
         */
        public final AudioIoFormat deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer<?>[] serializers = AudioIoFormat.childSerializers;
            // Bit n of seen marks element n as read; the decoding constructor checks it.
            int seen = 0;
            // Slots for indices 0 to 5; an unread slot stays 0, which equals the default of an
            // absent optional field.
            int[] ints = new int[6];
            boolean lowLatencyInput = false;
            AudioIoApi audioApi = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index >= 0 && index < 6) {
                    ints[index] = input.decodeIntElement(descriptor, index);
                } else if (index == 6) {
                    lowLatencyInput = input.decodeBooleanElement(descriptor, 6);
                } else if (index == 7) {
                    // A duplicate element at any index overwrites the earlier value; here the
                    // prior audioApi is also handed over as the previous value.
                    audioApi = input.decodeSerializableElement(descriptor, 7, (KSerializer<AudioIoApi>) serializers[7], audioApi);
                } else {
                    // Any index outside 0 to 7, other than DECODE_DONE, aborts decoding before the
                    // mask is updated.
                    throw new UnknownFieldException(index);
                }
                // Example: input holding only sampleRate and audioApi sets bits 0 and 7, giving
                // seen 129.
                seen |= 1 << index;
            }
            // The whole structure is consumed before the presence check, so a missing audioApi
            // fails only after endStructure.
            input.endStructure(descriptor);
            return new AudioIoFormat(seen, ints[0], ints[1], ints[2], ints[3], ints[4], ints[5], lowLatencyInput, audioApi, null);
        }

        /**
         * Rejects null arguments, then runs write$Self between beginStructure and endStructure on
         * the same descriptor.
         */
        public final void serialize(Encoder encoder, AudioIoFormat value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            AudioIoFormat.write$Self$audio_io_controller_api(value, output, descriptor);
            output.endStructure(descriptor);
        }

        /**
         * Object-typed bridge for the untyped serializer interface; a value that is not an
         * AudioIoFormat fails the cast with ClassCastException.
         */
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AudioIoFormat) value);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared singleton; no new serializer is created per call.
         */
        public final KSerializer<AudioIoFormat> serializer() {
            return AudioIoFormat.AudioIoFormatSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}
