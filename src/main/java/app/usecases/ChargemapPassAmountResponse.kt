/*
 * Use-case response whose content is a single AmountModel.
 */
package app.usecases

import app.model.AmountModel

data class GetChargemapPassAmountResponse(override val content: AmountModel) :
    UseCaseResponse
