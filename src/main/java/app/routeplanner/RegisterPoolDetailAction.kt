/*
 * Callback that posts an IdleState event addressed to RoutePlanFragment when invoked.
 */
package app.routeplanner

import app.dialogs.IdleState
import app.util.helpers.postTypedEvent

class RegisterPoolDetailAction(

) : () -> Unit {

    override fun invoke() {
        val loadingState = IdleState()
        postTypedEvent(RoutePlanFragment::class, loadingState)
    }
}
