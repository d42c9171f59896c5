/*
 * Runs an audio conversion in which an input reads chunks, the registered chunk processors
 * transform each chunk in the order they were added, and the output writes the result. AudioPipe
 * checks the input and output, then builds an AudioPipeOnSubscribe, whose start() drives the whole
 * run and reports progress, post-processing, success or error through Process. Metadata follows
 * the same chain. The input metadata passes through every processor's onPreProcess to configure
 * the output, and for each chunk, each processor's updated metadata feeds the next processor.
 */
package com.gardalix.audio.pipeline

import logging.LoggerHolder
import com.gardalix.audio.pipeline.AudioPipeKt.PROGRESS_CORRECTION
import android.text.TextUtils
import com.gardalix.audio.codecs.SoundStreamDecoderException
import java.io.FileDescriptor
import java.io.IOException

abstract class AudioPipe<T, I : AudioPipe.Input, O : AudioPipe.Output>(
    input: I,
    output: O
) {

    /**
     * Source side of the pipe: when readChunk returns true, obtainLastChunk supplies that chunk,
     * and dataRead divided by the metadata duration gives the run's progress.
     */
    abstract class Input : CodecData {
        var fileDescriptor: FileDescriptor? = null

        constructor(
            filePath: String,
            format: String
        ) : super(filePath, format)

        /**
         * This input passes a null file path, which the AudioPipe init accepts only because
         * fileDescriptor is set here.
         */
        constructor(
            fileDescriptor: FileDescriptor,
            format: String
        ) : super(null, format) {
            this.fileDescriptor = fileDescriptor
        }

        abstract fun onPreProcess()

        abstract fun obtainMetaData(): MetaData

        abstract fun dataRead(): Long

        abstract fun endOfStream(): Boolean

        abstract fun readChunk(): Boolean

        abstract fun obtainLastChunk(): ByteArray
    }

    abstract class Output(filePath: String, format: String) : CodecData(filePath, format) {
        abstract fun onPreProcess(metaData: MetaData)

        abstract fun writeChunk(chunk: ByteArray, metaData: MetaData)
    }

    interface ChunkProcessor {

        fun onPreProcess(
            filePath: String?,
            format: String,
            metaData: MetaData
        ): MetaData

        fun process(chunk: ByteArray, metaData: MetaData): ByteArray

        fun getUpdatedMetaData(): MetaData?

        fun onPostProcess()
    }

    interface ProcessInfoHolder {
        val processInfo: ProcessInfo?
    }

    val onSubscribe: AudioPipeOnSubscribe<I, O>

    init {
        // An input is valid with either a non-empty path or a descriptor; the output always needs
        // a path, which start() later unwraps with !!.
        require(!(TextUtils.isEmpty(input.filePath) && input.fileDescriptor == null)) { "Input has empty file path and null descriptor" }
        require(!TextUtils.isEmpty(output.filePath)) { "Output has empty file path" }
        onSubscribe = AudioPipeOnSubscribe(input, output)
    }


    /**
     * Returns this so that calls can be chained; a null processor makes addChunkProcessor throw
     * NullPointerException.
     */
    open fun chunkProcessor(processor: ChunkProcessor?): AudioPipe<T, I, O> {
        onSubscribe.addChunkProcessor(processor)
        return this
    }

    class AudioPipeOnSubscribe<I : Input, O : Output>(
        private val input: I,
        private val output: O
    ) : Process<EncodingInfo>() {

        private val chunkProcessors: ArrayList<ChunkProcessor> = ArrayList()

        internal fun addChunkProcessor(processor: ChunkProcessor?) {
            if (processor == null) {
                throw NullPointerException("ChunkProcessor is null")
            }
            chunkProcessors.add(processor)
        }

        override fun start() {
            // Tells whether post processing has already been sent for this run
            var postProcessed = false
            try {
                input.onPreProcess()
                val inputMetaData = input.obtainMetaData()
                // With no processors, the input metadata goes straight to the output; otherwise
                // the result of every processor's onPreProcess, chained in order, is used.
                var outputMetaData: MetaData? =
                    if (chunkProcessors.isEmpty()) inputMetaData else preProcess(
                        input.filePath,
                        input.format,
                        inputMetaData
                    )
                output.onPreProcess(outputMetaData!!)
                val info = EncodingInfo(
                    input.filePath,
                    output.filePath!!,
                    input.format,
                    output.format,
                    inputMetaData,
                    outputMetaData,
                    ProcessInfo()
                )
                val duration: Float = inputMetaData.duration.toFloat()
                do {
                    if (try {
                            input.readChunk()
                        } catch (e: IllegalArgumentException) {
                            throw SoundStreamDecoderException("Decoding error", e)
                        } catch (e: IllegalStateException) {
                            throw SoundStreamDecoderException("Decoding error", e)
                        }
                    ) {
                        outputMetaData = processChunk()
                    }
                    var progress = 0f
                    // Progress stays at 0 when duration is 0, which avoids dividing by zero; for
                    // example, 500 read of a duration of 1000 gives 0.5.
                    if (duration != 0f) {
                        progress = (input.dataRead() / duration).toFloat()
                    }
                    // A progress of exactly 1 inside the loop is lowered by PROGRESS_CORRECTION,
                    // so progress sent from the loop stays below 1.
                    if (progress == 1f) {
                        progress -= PROGRESS_CORRECTION
                    }
                    sendProgress(info, progress)
                } while (!isCancelled && !input.endOfStream())
                // A cancelled run returns without reporting success; the finally block still sends
                // post-processing with null info.
                if (isCancelled) {
                    return
                }
                // One more read is tried after endOfStream turns true, so that any chunk still
                // available gets processed; the metadata it returns is not kept.
                if (input.readChunk())
                    processChunk()
                val encodingInfo = info.copy(outputMetaData = outputMetaData!!)
                // Post-processing must succeed before success is sent; on failure, the catch block
                // calls post-processing again with null info and then reports the error.
                if (!sendPostProcess(encodingInfo)) {
                    throw IllegalStateException("Post process delivery failed")
                }
                postProcessed = true
                sendSuccess(encodingInfo)
            } catch (e: Exception) {
                if (!postProcessed) {
                    // The flag is set before sending, so the finally block does not repeat
                    // post-processing.
                    postProcessed = true
                    sendPostProcess(null)
                }
                sendError(e)
            } finally {
                if (!postProcessed) {
                    sendPostProcess(null)
                }
            }
        }

        /**
         * Each processor in turn receives the previous processor's chunk and metadata;
         * getUpdatedMetaData must be non-null after process, or !! throws. The last processor's
         * metadata goes to writeChunk and is returned.
         */
        private fun processChunk(): MetaData {
            var chunk = input.obtainLastChunk()
            var metaData = input.obtainMetaData()
            for (i in 0 until chunkProcessors.size) {
                val processor = chunkProcessors[i]
                chunk = processor.process(chunk, metaData)
                metaData = processor.getUpdatedMetaData()!!
            }
            output.writeChunk(chunk, metaData)
            return metaData
        }

        private fun preProcess(
            filePath: String?,
            format: String,
            metaData: MetaData
        ): MetaData {
            // With two processors, the metadata returned by the first is what the second receives.
            var processed = metaData
            for (i in 0 until chunkProcessors.size) {
                processed = chunkProcessors[i].onPreProcess(filePath, format, processed)
            }
            return processed
        }

        /**
         * Calls onPostProcess on the input, the output (with the run's ProcessInfo, or null) and
         * every processor; any exception skips the remaining calls, is logged and yields false.
         */
        private fun sendPostProcess(info: EncodingInfo?): Boolean {
            try {
                input.onPostProcess()
                output.onPostProcess(if (info != null) info.processInfo else null)
                for (i in 0 until chunkProcessors.size) {
                    chunkProcessors[i].onPostProcess()
                }
            } catch (e: Exception) {
                LoggerHolder.d(e, "Post process delivery failed")
                return false
            }
            return true
        }

    }

    /**
     * start() measures dataRead against duration for progress, and keeps it apart from durationMs.
     */
    class MetaData(
        val channels: Int,
        val duration: Long,
        val durationMs: Long,
        val samplingRate: Int,
        val bytesPerSample: Int
    )

    abstract class CodecData(
        val filePath: String?,
        val format: String
    ) {
        /**
         * May throw IOException; sendPostProcess catches it and returns false.
         */
        @Throws(IOException::class)
        abstract fun onPostProcess(info: ProcessInfo? = null)
    }

    /**
     * Holds some information about produced audio fragment
     */
    data class ProcessInfo(
        var delay: Int = 0,
        var length: Long = 0L,
        var remainder: Int = 0
    )

    /**
     * start() copies it with the output metadata of the last chunk once reading ends.
     */
    data class EncodingInfo(
        val inputPath: String?,
        val outputPath: String,
        val inputFormat: String,
        val outputFormat: String,
        val inputMetaData: MetaData,
        val outputMetaData: MetaData,
        override val processInfo: ProcessInfo?
    ) : ProcessInfoHolder
}
