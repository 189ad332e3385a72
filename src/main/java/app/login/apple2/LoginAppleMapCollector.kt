/*
 * Unwraps each connected-user response and emits its content downstream, in arrival order and with
 * no filtering.
 */
package app.login.apple2

import app.model.AuthenticatedUserModel
import app.usecases.GetConnectedUserUCResponse
import kotlinx.coroutines.flow.FlowCollector

class LoginAppleMapCollector constructor(private val collector: FlowCollector<AuthenticatedUserModel>) : FlowCollector<GetConnectedUserUCResponse> {
    override suspend fun emit(value: GetConnectedUserUCResponse) {
        collector.emit(value.content)
    }
}
