package app.video

import java.io.File

/**
 * One video to process: from [input] into [output], with the [toolkit] to do it.
 */
class VideoJob(val input: File, val output: File, val toolkit: VideoToolkit)
