package app.controls

/** What the launcher sends the player screen. */
interface ViewEvent

/** The player is shown again: bind it. */
object DismissEvent : ViewEvent

/** The screen scrolled: the hints go. */
object ScrollEvent : ViewEvent

/** The host is back: any running export is reset. */
object ResetEvent : ViewEvent
