package app.media

/** A song's title, artist and embedded artwork (the notification and the import panel show them). */
class TrackInfo(@JvmField val title: String?, @JvmField val artist: String?, @JvmField val artworkData: ByteArray?) {
    /** The import panel shows the artwork as the cover and the artist under the title. */
    val artwork: ByteArray? get() = artworkData
    val subtitle: String? get() = artist

    override fun toString() = "TrackInfo($title, $artist)"
}
