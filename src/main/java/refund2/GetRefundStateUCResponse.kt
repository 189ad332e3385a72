/*
 * Wraps a RefundStateModel as the content of a use-case response.
 */
package refund2

import app.refund.model.RefundStateModel
import app.usecases.UseCaseResponse

data class GetRefundStateUCResponse(
        override val content: RefundStateModel
) : UseCaseResponse
