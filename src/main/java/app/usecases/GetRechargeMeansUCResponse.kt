/*
 * Wraps a list of recharge means as the content of a use-case response.
 */
package app.usecases

import app.model.RechargeModel

data class GetRechargeMeansUCResponse(override val content: List<RechargeModel>) :
    UseCaseResponse
