package app.video

import android.app.Application

/**
 * What video processing needs from the app: the application context the transformer and its
 * encoders run in.
 */
class VideoToolkit(val application: Application)
