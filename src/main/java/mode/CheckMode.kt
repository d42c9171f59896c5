package mode

/** State of the studio as the studio bridge sees it when a check starts. */
enum class CheckMode { Idle, Running, Starting, Stopped }
