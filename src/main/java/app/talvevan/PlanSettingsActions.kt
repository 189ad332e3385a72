/*
 * Declares the callbacks the plan settings screen calls for clicks, toggles and saving, and also
 * takes on the status-view and dialog listener contracts.
 */
package app.talvevan

import app.dialogs.DialogListener
import app.ui.StatusViewListener

interface PlanSettingsActions : StatusViewListener, DialogListener {
    fun onPrioritizedNetworksClicked()
    fun onBackClicked()
    fun setPrioritizedEnabled(value: Boolean)
    fun updatePass(value: Boolean)
    fun onLimitedNetworksClicked()
    fun onSaveClicked()
    fun setLimitedEnabled(value: Boolean)
    fun setPassUpdated(value: Boolean)
    fun onStart2()

}
