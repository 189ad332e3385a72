package com.lorravo.androcket_ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** Reports each scroll with its x and y deltas, and the moment the list comes to rest. */
class AppScrollListener(
    private val recyclerView: RecyclerView,
    private val onScrolled: ((scrolledX: Int, scrolledY: Int) -> Unit)?,
    private val onScrollStopped: (() -> Unit)?,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled?.invoke(dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onScrollStopped?.invoke()
    }
}
