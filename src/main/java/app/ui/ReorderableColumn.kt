/*
 * Lays out a list's items as a vertical stack and lets the user drag one item up or down to
 * reorder it. Each item's box detects drags and writes the dragged index, the accumulated vertical
 * offset and the live target index into the shared PagerState. The measure pass stores every
 * item's size in state.items, and the drag math reads those sizes back. While a drag is under way,
 * placement shifts the dragged item by the offset and opens a gap of its height at the target. On
 * release, onPageChanged receives the start and end indices before the drag fields are reset.
 */
package app.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

@Composable
fun <T> ReorderableColumn(
        modifier: Modifier = Modifier,
        data: List<T>,
        state: PagerState,
        placeholder: (@Composable T.() -> Unit)? = null,
        itemContent: @Composable (Int, T) -> Unit
    ) {
        Layout(
            modifier = modifier,
            content = {
                data.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // Drag start marks this item as pending and expands the state. End
                                // and cancel both clear pendingIndex, currentIndexState and
                                // progressState, but only a release whose offset does not round to
                                // zero reports a move.
                                detectDragGestures(
                                    onDragStart = { state.pendingIndex = index; state.expanded.value = true },
                                    onDragEnd = {
                                        if (state.progress.roundToInt() != 0) {
                                            // The heights above the dragged item add up to its
                                            // resting top, and adding the drag offset gives its
                                            // new top.
                                            val currentOffset = state.items.subList(0, state.pendingIndex).sumOf { it.height }
                                            val finalOffset = (state.progress + currentOffset).roundToInt()
                                            // Counts the running bottoms of the other items that
                                            // are smaller than the new top. For example, with
                                            // three 100-high items and item 0 dragged by 150, the
                                            // bottoms [100, 200] plus 150 sort to [100, 150, 200],
                                            // so endIndex is 1.
                                            var endIndex = state.items
                                                .toMutableList()
                                                .apply { removeAt(state.pendingIndex) }
                                                .map { it.height }
                                                .runningReduce { acc, i -> acc + i }
                                                .plus(finalOffset)
                                                .sortedBy { it }
                                                .indexOf(finalOffset)

                                            // Dragging upward adds one. For example, item 2
                                            // dragged by -150 gives a finalOffset of 50, which
                                            // sorts to [50, 100, 200] at index 0, so the end index
                                            // becomes 1.
                                            if (state.progress < 0) {
                                                endIndex += 1
                                            }
                                            state.onPageChanged(state.pendingIndex, endIndex)
                                        }
                                        state.expanded.value = false
                                        state.pendingIndex = -1
                                        state.currentIndexState.value = -1
                                        state.progressState.value = 0f
                                    },
                                    onDragCancel = {
                                        state.expanded.value = false
                                        state.pendingIndex = -1
                                        state.currentIndexState.value = -1
                                        state.progressState.value = 0f
                                    },
                                    onDrag = { _, dragAmount ->
                                        state.progressState.value = state.progress + dragAmount.y

                                        if (state.progress.roundToInt() != 0) {
                                            val currentOffset = state.items.subList(0, state.pendingIndex).sumOf { it.height }
                                            val finalOffset = (state.progress + currentOffset).roundToInt()
                                            // This is the same lookup as onDragEnd, so it counts
                                            // bottoms above the new top.
                                            // The result is where the gap opens while dragging.
                                            var startIndex = state.items
                                                .toMutableList()
                                                .apply { removeAt(state.pendingIndex) }
                                                .map { it.height }
                                                .runningReduce { acc, i -> acc + i }
                                                .plus(finalOffset)
                                                .sortedBy { it }
                                                .indexOf(finalOffset)

                                            if (state.progress < 0) {
                                                startIndex += 1
                                            }
                                            // Publishes the target so that the placement pass can
                                            // open the gap there while the drag is still in
                                            // progress.
                                            state.currentIndexState.value = startIndex
                                        }
                                    }
                                )
                            }
                            .zIndex(
                                if (state.isExpanded && state.pendingIndex == index) 0.1f else 0f,
                            )
                    ) {
                        // While this item is being dragged, the placeholder is drawn instead of
                        // the item's own content, but only when one is given.
                        if (state.isExpanded && state.pendingIndex == index && placeholder != null) {
                            placeholder(item)
                        } else {
                            itemContent(index, item)
                        }
                    }
                }
            },
            measurePolicy = object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Every child gets the parent's full constraints, so each one takes the height
                    // of its own content.
                    val placeables = measurables.map { measurable ->
                        measurable.measure(constraints)
                    }

                    // The sizes are rebuilt on every measure pass, so the drag handlers always
                    // index into the current heights by position.
                    state.items.clear()
                    state.items.addAll(placeables.map { IntSize(it.measuredWidth, it.measuredHeight) })

                    // An empty data list measures as zero width.
                    val maxWidth = placeables.maxOfOrNull { it.measuredWidth } ?: 0
                    // The total is the plain sum of the children's heights, and dragging does not
                    // change it because the gap takes the place of the dragged item's own slot.
                    val totalHeight = placeables.sumOf { it.measuredHeight }

                    return layout(maxWidth,totalHeight) {
                        // yPosition is the next free top edge, and it advances by each item's
                        // height except in the cases below.
                        var yPosition = 0
                        placeables.forEachIndexed { index, placeable ->
                            if (state.isExpanded && index == state.currentIndex && index != state.pendingIndex && state.progress < 0) {
                                // Dragging upward opens a gap the height of the dragged item above
                                // the target, which pushes the target and everything after it
                                // down.
                                yPosition += placeables[state.pendingIndex].height
                            }

                            if (state.isExpanded && index == state.pendingIndex) {
                                var progressOffset = state.progress.roundToInt()
                                if (state.currentIndex != -1 && index != state.currentIndex && state.progress < 0) {
                                    // With equal heights, this cancels the gap pushed ahead of the
                                    // dragged item. For example, with three 100-high items and
                                    // item 2 dragged by -150 to target 1, the item reaches here at
                                    // yPosition 300 and is placed at 300 - 150 - 100 = 50, which
                                    // is its resting top of 200 plus the drag.
                                    progressOffset -= placeables[state.currentIndex].height
                                }
                                placeable.place(0, yPosition + progressOffset)
                            } else {
                                placeable.place(0, yPosition)
                            }

                            if (state.isExpanded && index == state.currentIndex && index != state.pendingIndex && state.progress > 0) {
                                // Dragging downward opens the gap below the target instead of
                                // above it.
                                yPosition += placeables[state.pendingIndex].height
                            }

                            // The dragged item's own height is skipped once a different target
                            // exists, because the gap already holds it. With no target, the item
                            // keeps its slot.
                            if (!state.isExpanded || index != state.pendingIndex || state.currentIndex == -1 || index == state.currentIndex) {
                                yPosition += placeable.measuredHeight
                            }

                        }
                    }
                }
            }
        )
}
