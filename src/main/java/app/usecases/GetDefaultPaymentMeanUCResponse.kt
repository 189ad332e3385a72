/*
 * Wraps an identified model as a use-case response.
 */
package app.usecases

import app.model.IdentifiedModel

data class GetDefaultPaymentMeanUCResponse(override val content: IdentifiedModel) : UseCaseResponse
