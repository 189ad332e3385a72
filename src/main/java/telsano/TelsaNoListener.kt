/*
 * Callbacks the settings sheet calls for its switches, value pickers and saving.
 */
package telsano

import app.planner.SheetController

interface TelsaNoListener : SheetController {
    fun toggleEnergy(checked: Boolean)
    fun saveSettings(state: TelsaNoState)
    fun pickDuration()
    fun pickEnergy()
    fun toggleDuration(checked: Boolean)
}
