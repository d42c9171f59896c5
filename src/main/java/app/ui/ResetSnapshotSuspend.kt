package app.ui

suspend fun ToggleState.resetSnapshotSuspend() {
    // Remembers the previously collected snapshot between emissions.
    var previous: Any? = null
    // Suspends until the updates flow completes; previous is null for the first snapshot.
    snapshotHolder.updates.collect { snapshot ->
        handleSnapshot(previous, snapshot)
        previous = snapshot
    }
}
