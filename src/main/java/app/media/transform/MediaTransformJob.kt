package app.media.transform

import androidx.media3.common.MediaItem
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import android.media.MediaCodec
import android.net.Uri
import app.media.ErrorSource
import app.media.export.exportMedia
import app.session.CompositionHolder
import app.session.EmptyResult
import app.session.ErrorResult
import app.session.TerminalResult
import app.video.VideoToolkit
import java.io.File

/**
 * Exports sourceUri to the file at outputPath as a single sequence holding one edited item.
 * Returns normally only on EmptyResult and throws for any other result.
 */
public suspend fun transformMedia(transformContext: VideoToolkit, sourceUri: Uri?, width: Int, height: Int, iFrameIntervalSeconds: Float, outputPath: String, onProgress: (Int) -> Unit, imageLoader: () -> Unit) {
    // Without a uri there is no local configuration, and the export fails in the transformer.
    val mediaItem = MediaItem.Builder().setUri(sourceUri).build()
    val presentation = Presentation.createForWidthAndHeight(width, height, Presentation.LAYOUT_SCALE_TO_FIT_WITH_CROP)
    val effects = Effects(emptyList(), listOf(presentation))
    // The preview keeps the video only; the sound is imported on its own.
    val editedItem = EditedMediaItem.Builder(mediaItem).setRemoveAudio(true).setEffects(effects).build()
    val encoderBuilder = DefaultEncoderFactory.Builder(transformContext.application)
    encoderBuilder.setRequestedVideoEncoderSettings(VideoEncoderSettings.Builder().setiFrameIntervalSeconds(iFrameIntervalSeconds).build())
    val encoderFactory = encoderBuilder.build()
    val sequence = EditedMediaItemSequence(listOf(editedItem))
    // The builder checks that the composition holds at least one sequence.
    val composition = Composition.Builder(listOf(sequence)).build()
    val transformerBuilder = Transformer.Builder(transformContext.application)
    transformerBuilder.setEncoderFactory(encoderFactory)
    val transformer = transformerBuilder.build()
    val result: TerminalResult = exportMedia(transformer, CompositionHolder(composition), File(outputPath), 500L, onProgress)
    if (result is ErrorResult) {
        val error = result.error
        val source = ErrorSource.MediaTransformer
        val exception: TransformException
        // A TransformException is rethrown unchanged. Any other error is wrapped with the original
        // kept as its cause.
        if (error !is TransformException) {
            // Codec failures get a fixed message, anything without a message gets a generic one
            var message: String?
            if (error is MediaCodec.CodecException || error is ExportException && error.cause is MediaCodec.CodecException) {
                message = "Codec error"
            } else {
                message = error.message
            }
            // An empty message becomes "Unknown error - " followed by the string form of
            // ErrorSource.MediaTransformer.
            if (message == null || message.length <= 0) {
                message = "Unknown error - " + source
            }
            exception = TransformException(message, error)
        } else {
            exception = error
        }
        throw exception
    }
    // Results other than ErrorResult or EmptyResult end in NoWhenBranchMatchedException.
    if (result !is EmptyResult) {
        throw NoWhenBranchMatchedException()
    }
}
