/*
 * Declares the callbacks that the filter screen sends back: saving and filter flags, checking or
 * toggling items by index, clearing, resetting and expanding. It also carries the status view,
 * settings, charging power and type interfaces, so a single object can be passed both to
 * StatusScreen and to the filter list.
 */
package app.filter.ui

import app.ui.StatusViewListener
import app.valroria.SettingsActionListener
import app.filter.options.ChargingPowerListener
import app.valroria.TypeUtils

interface FilterListener : StatusViewListener, SettingsActionListener, ChargingPowerListener, TypeUtils {
    fun setSaveEnabled(enabled: Boolean)

    fun setFilterActive(active: Boolean)

    fun setSelectedIndex(index: Int)

    fun getItemCount(default: Int): Int

    fun setItemChecked(index: Int, selected: Boolean)

    fun clearSelection()

    fun toggleItem(index: Int)

    fun openItem(index: Int)

    fun resetFilters()

    fun onItemClick(index: Int)

    fun setExpanded(expanded: Boolean)
}
