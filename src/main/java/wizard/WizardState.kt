/*
 * Holds the wizard's page index and step list as flows and moves between pages. goNext changes the
 * page inside scopedLaunch with Duration.of(400). goPrevious changes it at once and stops at 0.
 * finishStep calls the current step's onEnter and then finish.
 */
package wizard

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timing.Duration

import utils.scopedLaunch

interface WizardState {

    val currentPage: MutableStateFlow<Int>
    val pageCount: StateFlow<Int>
    val lastPage: StateFlow<Int>
    val items: MutableStateFlow<List<WizardStep>>

    fun goToPage(page: Int)

    fun finish()

    fun goNext() {
        scopedLaunch(Duration.of(400)) {
            items.value[currentPage.value]
            // Clamped to lastPage - 1, so on the last page goNext leaves the page unchanged.
            currentPage.value = (currentPage.value + 1)
                .coerceAtMost(lastPage.value - 1)
        }
    }

    fun goPrevious() {
        items.value[currentPage.value]
        currentPage.value = (currentPage.value - 1).coerceAtLeast(0)
    }

    fun finishStep() {
        // currentPage must index into items, or this lookup throws before finish runs.
        val current = items.value[currentPage.value]
        current.onEnter()

        finish()
    }
}
