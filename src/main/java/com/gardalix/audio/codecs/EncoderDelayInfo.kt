package com.gardalix.audio.codecs

/**
 * A class to store information about the delay introduced by an audio encoder
 *
 * @property delayFrames Number of audio frames that corresponds to the delay introduced by the encoder
 * @property remainderFrames Number of audio frames that are paddings at the end of encoder inserted silences.
 * @property audioLengthFrames Length of the original (without padding) audio content in # frames.
 */
data class EncoderDelayInfo (
    var delayFrames: Int,
    var remainderFrames: Int,
    var audioLengthFrames: Long,
)
