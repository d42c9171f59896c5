package app.video.decode

/**
 * What a VideoDecoder reports to: u is the player's ErrorHolder, whose handler takes decoder
 * errors.
 */
class DecoderCallbacks(@JvmField val u: Any?)
