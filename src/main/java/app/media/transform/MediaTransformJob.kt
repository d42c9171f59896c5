package app.media.transform

import R2.J_2
import R2.c0_2
import R2.l_2
import R2.o0_2
import U1.B_2
import U1.E_2
import U1.t_2
import U1.v_2
import U1.w_2
import U1.x_2
import U1.y_2
import U1.z_2
import android.media.MediaCodec
import android.net.Uri
import app.media.ErrorSource
import app.media.export.exportMedia
import app.session.CompositionHolder
import app.session.EmptyResult
import app.session.ErrorResult
import app.session.TerminalResult
import app.ui.compose2.MultiplexFunction
import app.ui.core.LayoutChangeListener
import app.font.PreviewContext
import b2.S_2
import b2.X_2
import java.io.File
import java.util.Collections
import k6.I_2
import k6.K_2
import k6.i0_2

/**
 * Exports sourceUri to the file at categoryKey as a single sequence holding one edited item.
 * Returns normally only on EmptyResult and throws for any other result.
 */
public suspend fun transformMedia(transformContext: PreviewContext, sourceUri: Uri?, poolId: Int, appProgressFactory: Int, invalidCodecMessage: Float, categoryKey: String, componentFactory: MultiplexFunction, imageLoader: LayoutChangeListener) {
    val clipping = t_2()
    val streamKeys: List<Any?> = Collections.emptyList()
    val subtitles = i0_2.x
    val liveBuilder = w_2()
    val requestMetadata = z_2.a
    var localConfiguration: y_2? = null
    // Without a uri there is no local configuration, and the duration below takes the same
    // -9223372036854775807L value.
    if (sourceUri != null) {
        localConfiguration = y_2(sourceUri, null, null, streamKeys, subtitles, -9223372036854775807L)
    }
    val mediaItem = B_2("", v_2(clipping), localConfiguration, x_2(liveBuilder), E_2.B, requestMetadata)
    val durationUs = if (localConfiguration == null) -9223372036854775807L else X1.x_2.v(localConfiguration.e)
    val presentation = S_2.d(poolId, appProgressFactory, 1)
    val effects = R2.y_2(emptyList(), n3.y_2.D(presentation))
    val editedItem = R2.w_2(mediaItem, true, false, durationUs, -2147483647, effects)
    val encoderBuilder = R2.t_2(transformContext.application)
    encoderBuilder.v = o0_2(-1, 1, -1, -1, invalidCodecMessage, -1, -1)
    val encoderFactory = R2.t_2(encoderBuilder)
    val sequence = R2.x_2(A2.c_2(arrayOf(editedItem)))
    val sequencesBuilder = I_2(4)
    sequencesBuilder.a(sequence)
    sequencesBuilder.k(arrayOf<R2.x_2>())
    val sequences = sequencesBuilder.l()
    // This check always passes here, because the list always holds the one sequence added above.
    X1.i_2.d("The composition must contain at least one EditedMediaItemSequence.", !sequences.isEmpty())
    val composition = l_2(K_2.u(sequences), X_2.t, R2.y_2.c, false, false)
    val transformerBuilder = c0_2(transformContext.transformer)
    transformerBuilder.l = encoderFactory
    val transformer = transformerBuilder.a()
    val result: TerminalResult = exportMedia(transformer, CompositionHolder(composition), File(categoryKey), 500L, componentFactory)
    if (result is ErrorResult) {
        val error = result.error
        val source = ErrorSource.MediaTransformer
        val exception: TransformException
        // A TransformException is rethrown unchanged. Any other error is wrapped with the original
        // kept as its cause.
        if (error !is TransformException) {
            // Codec failures get a fixed message, anything without a message gets a generic one
            var message: String?
            if (error is MediaCodec.CodecException || error is J_2 && error.cause is MediaCodec.CodecException) {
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
