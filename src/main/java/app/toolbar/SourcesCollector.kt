package app.toolbar

class SourcesCollector(private val source: TooltipManager) {

    suspend fun collect() {
        val repository = source.repository
        // Duplicate keys collapse, and insertion order is kept for excludeTooltips.
        val enumSet = LinkedHashSet<String>()

        enumSet.add(source.removeAllMarkersTooltip.key)
        enumSet.add(source.removeAbTooltip.key)
        enumSet.add(source.seekTooltip.key)
        enumSet.add(source.seekBackTooltip.key)
        enumSet.add(source.adjustPlusMinusTooltip.key)
        enumSet.add(source.adjustDraggedTooltip.key)
        enumSet.add(source.adjustDraggedAltTooltip.key)
        enumSet.add(source.adjustPitchResetTooltip.key)
        enumSet.add(source.adjustZeroSpeedTooltip.key)
        enumSet.add(source.exportExcerptTooltip.key)

        // All listed tooltips are excluded in a single call.
        repository.excludeTooltips(enumSet)
    }
}
