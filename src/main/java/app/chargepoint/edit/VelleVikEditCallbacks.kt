/*
 * Handlers for user actions on the edit screen: confirm, dismiss, text and intensity changes, type
 * count and type selection.
 */
package app.chargepoint.edit

import app.base.BaseCallbacks

interface VelleVikEditCallbacks : BaseCallbacks {
    fun onConfirm()

    fun onDismiss()

    fun onInputChanged(value: String)

    fun onIntensityChanged(intensity: Int)

    fun onDescriptionChanged(value: String)

    fun onTypeCountChanged(count: Int)

    fun onTypeSelected(type: Int)
}
