/*
 * Holds the selected rating tab index as a StateFlow, which RatingTabs reads.
 */
package app.valroria

import kotlinx.coroutines.flow.StateFlow

interface RatingTabState {
    val applyFixedOffsetPosition: StateFlow<Int>
}
