/*
 * Yields every slot in owner.t.b whose control byte counts as full. It reads owner.t.a as one Long
 * per group of eight slots.
 */
package app.table

import Q.f_2

class SlotIterator(private val owner: f_2) {

    suspend fun SequenceScope<Any?>.forEachFull() {
        val storage = owner.t
        val slots = storage.b
        val controlBytes = storage.a
        val lastGroup = controlBytes.size - 2

        if (lastGroup < 0) return

        var group = 0
        while (group <= lastGroup) {
            var groupControl = controlBytes[group]
            // The last group holds one slot fewer.
            val maxSlot = if (group == lastGroup) 7 else 8
            var slot = 0
            while (slot < maxSlot) {
                // A byte below 0x80 counts as full. For example, group 2, slot 3 yields slots[19],
                // and each shift by 8 brings the next slot's byte low.
                val isFull = (groupControl and 0xFFL) < 0x80L
                if (isFull) {
                    yield(slots[(group shl 3) + slot])
                }
                groupControl = groupControl shr 8
                slot++
            }
            group++
        }
    }
}
