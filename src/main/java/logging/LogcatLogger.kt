package logging

import timber.log.Timber

/** Sends log lines to logcat, tagged with the calling class (Timber's debug tree). */
class LogcatLogger : Timber.DebugTree()
