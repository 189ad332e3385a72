/*
 * Use-case response whose content is the user's pass balance amount.
 */
package app.usecases

import app.model.AmountModel

data class GetUserPassBalanceUCResponse(override val content: AmountModel) : UseCaseResponse
