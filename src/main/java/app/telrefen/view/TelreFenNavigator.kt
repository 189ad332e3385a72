/*
 * Extends CommentListener with dismiss and a showCharge callback that receives a Vehicle.
 */
package app.telrefen.view

import app.comments.CommentListener
import app.model.Vehicle

internal interface TelreFenNavigator: CommentListener {
    fun dismiss()
    fun showCharge(charge: Vehicle)
}
