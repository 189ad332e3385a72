package app.repository

import app.model.BankPaymentMean
import app.model.IdentifiedModel
import app.model.SavedCardModel
import app.model.SepaDebitPaymentMean
import app.remote.StationService
import app.result.AuthFailure
import java.time.YearMonth
import payme.PaymeApi as PaymentMeanApi

/**
 * Maps a stored payment mean onto its app model by its type string. Unknown types become null and
 * are reported as AuthFailure.
 */
class PaymentMeanRepository(
    private val api: PaymentMeanApi,
) : StationService {

    // Any failure of the call or an unsupported type is reported as AuthFailure
    override suspend fun getStation(id: String): Result<IdentifiedModel> = api.getPaymentMean(id).mapCatching { entity ->
        when (entity.type) {
            "StripeCB" -> {
                // Blank lastFour or brand fall back to an empty string, but a missing expiry month
                // or year throws. Result.mapCatching catches this, so it becomes AuthFailure.
                SavedCardModel(
                    id = entity.id,
                    isDefault = entity.isDefault,
                    lastFour = entity.lastFour ?: "",
                    // A card stays valid until the last day of its expiry month
                    expiration = entity.expiryMonth!!.let { month ->
                        val year = entity.expiryYear!!
                        YearMonth.of(year, month)
                    },
                    brand = entity.brand ?: ""
                )
            }
            "StripeSepaDebit" -> {
                // Every SEPA field is required here, and any null is reported as AuthFailure.
                SepaDebitPaymentMean(
                    id = entity.id,
                    isDefault = entity.isDefault,
                    bankName = entity.bankName!!,
                    countryCode = entity.countryCode!!,
                    lastFourIbanDigits = entity.lastFourDigits!!,
                    singleUsePaymentType = entity.singleUsePaymentType!!,
                )
            }
            "Debit" -> {
                // Bank debit needs bankName, countryCode and lastTwoDigits. A null in any of them
                // throws and is returned as failure.
                BankPaymentMean(
                    paymentMeanId = entity.id,
                    isDefault = entity.isDefault,
                    bankName = entity.bankName!!,
                    countryCode = entity.countryCode!!,
                    lastTwoDigits = entity.lastTwoDigits!!,
                )
            }
            else -> null
        }
    }.getOrNull()?.let { Result.success(it) } ?: Result.failure(AuthFailure)
}
