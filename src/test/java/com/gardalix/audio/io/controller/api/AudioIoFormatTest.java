package com.gardalix.audio.io.controller.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class AudioIoFormatTest {
    @Test
    public void zeroFieldsAreLeftOutAndReadBackAsZero() {
        AudioIoFormat format = new AudioIoFormat(48000, 192, 16, 2, 0, 2, false, AudioIoApi.AAudio);

        String json = Json.Default.encodeToString(AudioIoFormat.Companion.serializer(), format);
        AudioIoFormat back = Json.Default.decodeFromString(AudioIoFormat.Companion.serializer(), json);

        assertEquals("{\"sampleRate\":48000,\"framesPerBuffer\":192,\"nBits\":16,\"nBuffers\":2,"
                + "\"nOutChannels\":2,\"audioApi\":\"AAudio\"}", json);
        assertEquals(0, back.getNInChannels());
        assertEquals(2, back.getNOutChannels());
        assertEquals(AudioIoApi.AAudio, back.getAudioApi());
    }

    @Test
    public void aFormatWithoutItsAudioApiIsRefused() {
        try {
            Json.Default.decodeFromString(AudioIoFormat.Companion.serializer(), "{\"sampleRate\":48000}");
            fail();
        } catch (MissingFieldException e) {
            assertEquals(Collections.singletonList("audioApi"), e.getMissingFields());
        }
    }
}
