package app.media

/** A song's title, artist and embedded artwork (the notification and the import panel show them). */
class TrackInfo(@JvmField val title: String?, @JvmField val artist: String?, @JvmField val artworkData: ByteArray?) {
    override fun toString() = "TrackInfo($title, $artist)"
}
