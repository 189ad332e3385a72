package app.ui

import androidx.compose.runtime.mutableStateOf
import z2.n_2

class PagerState(
    val onPageChanged: (Int, Int) -> Unit
) {
    val expanded = mutableStateOf(false)
    val isExpanded: Boolean get() = expanded.value

    var pendingIndex: Int = -1


    val items = ArrayList<n_2>()
    val currentIndex = mutableStateOf(-1)
    val progress = mutableStateOf(0f)

    val currentIndexValue: Int get() = currentIndex.value
    val progressValue: Float get() = progress.value
}
