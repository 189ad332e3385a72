/*
 * Holds a pager's expanded flag, a pending index, the measured item sizes and the current index
 * and progress, along with the caller's page-change callback.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

class PagerState(
    val onPageChanged: (Int, Int) -> Unit
) {
    val expanded = mutableStateOf(false)
    val isExpanded: Boolean get() = expanded.value

    var pendingIndex: Int = -1


    val items = ArrayList<IntSize>()
    val currentIndexState = mutableStateOf(-1)
    val progressState = mutableStateOf(0f)

    val currentIndex: Int get() = currentIndexState.value
    val progress: Float get() = progressState.value
}
