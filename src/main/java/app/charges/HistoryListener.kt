package app.charges

/** Answers a tap on a row of the charge history section ([ChargesHistory]). */
interface HistoryListener {
    /** The row at [index] of the shown list was tapped. */
    fun onHistoryItemClick(index: Int)
}

/** A history row's click: hands the row's position to [listener]. */
class HistoryItemClickAction(private val listener: HistoryListener, private val index: Int) : () -> Unit {
    override fun invoke() = listener.onHistoryItemClick(index)
}
