/*
 * Builds a cold flow that fetches a user's invoice with the authenticated token string. It emits
 * either the invoice wrapped in GetUserInvoiceResponse or a failure carrying the same error.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

context(userInvoiceUseCase: UserInvoiceUseCase)
internal suspend fun UserInvoiceCoroutine(
    userId: String,
    authentication: AuthenticatedTokenModel
): Flow<ApiResult<Throwable, GetUserInvoiceResponse>> = flow {

        val result: ApiResult<Throwable, GetUserInvoiceResponse> = when (
            val invoiceModel = userInvoiceUseCase.api
                .getInvoice(userId, authentication.token.value)
        ) {
            is ApiResult.Failure -> {
                // Failure is rebuilt so its success type becomes GetUserInvoiceResponse; the error
                // object itself is kept.
                ApiResult.Failure(invoiceModel.error)
            }
            is ApiResult.Success -> {
                val data = invoiceModel.value
                ApiResult.Success(
                    GetUserInvoiceResponse(
                        data
                    )
                )
            }
        }
        result.emitToFlow(this)
    }
