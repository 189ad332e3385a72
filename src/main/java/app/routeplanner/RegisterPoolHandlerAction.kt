/*
 * Callback that posts a LoadingState event addressed to RoutePlanFragment when invoked.
 */
package app.routeplanner

import app.dialogs.LoadingState
import app.util.helpers.postTypedEvent

class RegisterPoolHandlerAction(

) : () -> Unit {

    override fun invoke() {
        val loadingState = LoadingState()
        postTypedEvent(RoutePlanFragment::class, loadingState)
    }
}
