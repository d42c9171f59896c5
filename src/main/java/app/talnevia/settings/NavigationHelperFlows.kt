package app.talnevia.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Flow.map with a plain function, for NavigationHelper (Java). */
internal fun <T, R> mapFlow(flow: Flow<T>, transform: (T) -> R): Flow<R> = flow.map { transform(it) }
