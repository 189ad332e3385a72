package network.add

import app.dialogs.FragmentHost
import app.planner.SheetController

/** The networks sheet's actions on its list; back and submit both hand the list back. */
interface NetworkSettingsListener : SheetController {
    fun save()
    fun onAddNetworkClick()
    fun selectNetwork(i: Int)
    fun toggleNetwork(i: Int)
    fun reset()

    val dialogHost: FragmentHost get() = this as FragmentHost

    override fun onBack() = save()
    override fun onSubmitted() = save()
}
