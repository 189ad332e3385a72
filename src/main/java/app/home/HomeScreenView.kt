/*
 * Contract the home screen fulfils for the helpers here: show filters, set or hide the bottom
 * sheet and take the fragment container, plus pool-details callbacks.
 */
package app.home

import androidx.fragment.app.FragmentContainerView
import app.ui.SheetValue
import com.lorravo.feature.home.presentation.HomeScreenState
import pool.details.PoolDetailsListener

interface HomeScreenView : PoolDetailsListener {
    fun showFilters(filter: HomeScreenState)
    fun updateSheet(sheetValue: SheetValue)
    fun hideSheet()
    fun onFragmentContainerCreated(view: FragmentContainerView)

}
