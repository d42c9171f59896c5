package events

/**
 * A one-shot value posted through a StateFlow (the launcher's import event): the first
 * [consume] takes the content, later calls get null.
 */
class Event<out T>(private val content: T) {
    var consumed: Boolean = false
        private set

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
