/*
 * Presents a flow of connected-user responses as a flow of AuthenticatedUserModel; each collection
 * subscribes to the wrapped flow through LoginAppleMapCollector.
 */
package app.login.apple2

import app.model.AuthenticatedUserModel
import app.usecases.GetConnectedUserUCResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginAppleFlowCollector (private val flow : Flow<GetConnectedUserUCResponse>
) : Flow<AuthenticatedUserModel>{
    override suspend fun collect(collector: FlowCollector<AuthenticatedUserModel>) {
        flow.collect(LoginAppleMapCollector(collector))
    }
}
