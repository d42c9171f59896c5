package app.session

import kotlinx.coroutines.channels.SendChannel

/** Sends [result] without suspending, for callers outside a coroutine (FileEntry's callbacks). */
fun sendResult(channel: SendChannel<SessionResult>, result: SessionResult) {
    channel.trySend(result)
}
