package app.video.decode

/** Where a video decoder is: not started, decoding, held, or ended. */
enum class PlayerState {
    Initial,
    Playing,
    Paused,
    Stopped,
}
