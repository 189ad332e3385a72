/*
 * Maps an authenticated token to a cold flow that looks up the charge with the fixed chargeId.
 */
package telrefen

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SingleChargeFlatMap(
    private val useCase: GetUserTelreFenUC,
    private val chargeId: String,
) {
    fun invoke(authenticatedTokenModel: AuthenticatedTokenModel): Flow<Result<GetUserTelreFenUCResponse>> {
        // Each collection runs a fresh lookup for that token.
        return flow {
            SingleChargeCollector(
                useCase,
                authenticatedTokenModel,
                chargeId
            ).invoke(this)
        }
    }
}
