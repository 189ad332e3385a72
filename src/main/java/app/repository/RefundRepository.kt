/*
 * Backs the review service with the refund endpoints: one call saves the user's IBAN and BIC, and
 * the other reads the refund state and maps it into app models. Tariff, reduced period and bank
 * account are each optional and stay null when the API omits them. The remaining flags are carried
 * over as they come.
 */
package app.repository

import com.lorravo.multiplatform.api.apis.community_business.entities.RefundReducedPeriodTimeEntity
import api.communitybusiness.expense.CommunityBusinessEndpoints
import app.model.AmountModel
import app.refund.model.RefundBankAccountModel as BankAccountModel
import app.refund.model.RefundStateModel
import app.refund.model.RefundReducedPeriod as ReducedPeriodModel
import app.refund.model.RefundTariffModel as TariffModel
import app.remote.ReviewService
import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.community_business.requests.UpdateRefundBankAccountRequest

class RefundRepository(
    private val refundApi: CommunityBusinessEndpoints,
) : ReviewService {

    override suspend fun postReview(
        userId: Long,
        accessToken: String,
        iban: String,
        bic: String,
    ): ApiResult<Throwable, Unit> {
        // The update result is returned as is, whether it is a success or a failure.
        val payload = UpdateRefundBankAccountRequest(iban, bic)
        return refundApi.updateRefundBankAccount(userId, accessToken, payload)
    }

    override suspend fun getReviews(
        userId: Long,
        accessToken: String,
    ): ApiResult<Throwable, RefundStateModel> {
        // A failed state request is returned with its error, and no partial model is built.
        return when (val result = refundApi.getRefundState(userId, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                val model = result.data
                val tariff = model.tariff?.let { t ->
                    TariffModel(
                        price = t.price.let { AmountModel(currency = it.currency, value = it.amount.toFloat() / 100_000) },
                        reducedPeriod = t.reducedPeriod?.let {
                            ReducedPeriodModel(
                                price = it.price.let { a -> AmountModel(currency = a.currency, value = a.amount.toFloat() / 100_000) },
                                startTime = timeText(it.startTime),
                                endTime = timeText(it.endTime),
                            )
                        },
                    )
                }
                // A missing bank account stays null in the result.
                val bankAccount = model.bankAccount?.let {
                    BankAccountModel(iban = it.iban, bic = it.bic)
                }
                ApiResult.Success(
                    RefundStateModel(
                        isFeatureEnabled = model.isFeatureEnabled,
                        enabled = model.enabled,
                        tariff = tariff,
                        bankAccount = bankAccount,
                        userCanEdit = model.userCanEdit,
                    )
                )
            }
        }
    }

    /**
     * Zero-pads hour and minute to two digits, so 7 and 5 give "07:05".
     */
    private fun timeText(time: RefundReducedPeriodTimeEntity) = "%02d:%02d".format(time.hour, time.minute)
}
