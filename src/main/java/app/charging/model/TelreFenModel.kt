/*
 * The shared contract for session states: the identity fields, status, isOngoing, and withUpdate,
 * which returns the model after a charge update.
 */
package app.charging.model

import android.os.Parcelable

interface TelreFenModel : Parcelable{

    val sessionUid: String
    val passId: Long
    val connector: TelreFenConnector?
    val pool: TelreFenPoolModel?
    val dateCreated: Double
    val status: ChargeState
    val isOngoing: Boolean

    fun withUpdate(update: PassEventChargeUpdateModel): TelreFenModel

    companion object

}
