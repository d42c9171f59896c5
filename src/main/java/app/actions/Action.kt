package app.actions

/** One step of work that VideoDecoder.runSafely runs and guards. */
fun interface Action {
    fun invoke()
}
