/*
 * Gathers the ids of ten toolbar tooltips into one set and asks the repository to exclude them all
 * in a single call.
 */
package app.toolbar

class SourcesCollector(private val source: TooltipManager) {

    suspend fun collect() {
        val repository = source.repository
        // A LinkedHashSet keeps insertion order and drops duplicates, so a repeated id reaches the
        // repository once.
        val enumSet = LinkedHashSet<String>()

        enumSet.add(source.removeAllMarkersTooltip.id)
        enumSet.add(source.removeAbTooltip.id)
        enumSet.add(source.seekTooltip.id)
        enumSet.add(source.seekBackTooltip.id)
        enumSet.add(source.adjustPlusMinusTooltip.id)
        enumSet.add(source.adjustDraggedTooltip.id)
        enumSet.add(source.adjustDraggedAltTooltip.id)
        enumSet.add(source.adjustPitchResetTooltip.id)
        enumSet.add(source.adjustZeroSpeedTooltip.id)
        enumSet.add(source.exportExcerptTooltip.id)

        repository.excludeTooltips(enumSet)
    }
}
