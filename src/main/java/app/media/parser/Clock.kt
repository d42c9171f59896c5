package app.media.parser

/**
 * A holder (made as Clock(13, injector) and Clock(controller)): it keeps the object it was
 * made for; the app reads nothing else from it (analytics go through PlaybackTracker).
 */
class Clock(@JvmField val target: Any?)
