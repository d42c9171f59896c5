package references

import kotlin.jvm.internal.PropertyReference0Impl
import model.AudioItem

/**
 * A bound property reference to one field of a saved AudioItem (index as SaveItemSuspendLambda
 * numbers them); get() reads the field without reflection.
 */
class PropertyReferenceImpl(
    kind: Int,
    private val index: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0Impl(receiver, owner, name, signature, kind) {
    override fun get(): Any? {
        val item = boundReceiver as AudioItem
        return when (index) {
            1 -> item.loopEnabled
            2 -> item.hasVideo
            3 -> item.smallPreviewMode
            4 -> item.id
            5 -> item.sourceFileExt
            6 -> item.name
            7 -> item.position
            8 -> item.pitchShift
            9 -> item.playbackRate
            10 -> item.loopStart
            11 -> item.loopEnd
            else -> throw IllegalArgumentException("No property $index")
        }
    }
}
