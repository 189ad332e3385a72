/*
 * Holds a view and filter state and calls showFilters with them only when invoked.
 */
package app.home

import com.lorravo.feature.home.presentation.HomeScreenState

class ShowFiltersAction(private val view: HomeScreenView, private val filter: HomeScreenState) : () -> Unit {
        override fun invoke() {
            view.showFilters(filter)
        }
    }
