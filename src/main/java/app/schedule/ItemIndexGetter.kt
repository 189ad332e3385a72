package app.schedule

import app.model2.DaySchedule

// ─── Items (content type) ─────────────────────────────────────────────────────

class ItemIndexGetter(
    val items: List<DaySchedule>
): (Int) -> Any? {
    /**
     * Reads items[index] so an out-of-range index throws here, then returns null so every row
     * shares one content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        // Every item shares the same (null) content type
        return null
    }
}
