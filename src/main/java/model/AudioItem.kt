package model

/**
 * The saved state of one song (StateRegistry): its id, name and source file extension, the play
 * position, speed and pitch, the A/B loop, the markers and the video preview flags. A null value
 * means "not recalled", so the player keeps its default.
 */
data class AudioItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val sourceFileExt: String?,
    @JvmField val position: Double?,
    @JvmField val playbackRate: Double?,
    @JvmField val pitchShift: Double?,
    @JvmField val loopEnabled: Boolean,
    @JvmField val loopStart: Double?,
    @JvmField val loopEnd: Double?,
    @JvmField val markers: List<Double>,
    @JvmField val hasVideo: Boolean,
    @JvmField val smallPreviewMode: Boolean,
)
