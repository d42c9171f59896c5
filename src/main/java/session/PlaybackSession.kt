package session

import kotlinx.coroutines.flow.MutableStateFlow

/** The piano's playing state: the pressed key (MIDI note, 0 when none) and the playback it drives. */
class PlaybackSession(@JvmField val pressed: MutableStateFlow<Int>, @JvmField val playback: Any)
