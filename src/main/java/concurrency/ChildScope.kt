package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A scope whose job is a child of this scope's job: cancelled with the parent, cancellable on its
 * own without cancelling the parent.
 */
fun CoroutineScope.childScope(context: CoroutineContext): CoroutineScope =
    CoroutineScope(coroutineContext + context + SupervisorJob(coroutineContext[Job]))
