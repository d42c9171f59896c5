package app.audio.pipe

import app.audio.setup.ExportSource
import com.gardalix.audio.pipeline.AudioPipe

/** The export's audio pipe: the engine's rendering into the chosen output, no processors. */
class ExportPipe(source: ExportSource, output: AudioPipe.Output) :
    AudioPipe<AudioPipe.EncodingInfo, ExportSource, AudioPipe.Output>(source, output)
