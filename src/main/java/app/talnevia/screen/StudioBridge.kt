package app.talnevia.screen

import kotlinx.coroutines.flow.MutableStateFlow
import mode.CheckMode

/**
 * The app's side of the studio: it holds the studio's state as last seen and runs a check
 * against it, answering what the check answers.
 */
class StudioBridge {
    val mode = MutableStateFlow(CheckMode.Idle)

    suspend fun withStudio(check: suspend (CheckMode) -> Boolean): Boolean = check(mode.value)
}
