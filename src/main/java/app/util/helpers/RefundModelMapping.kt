package app.util.helpers

import app.payment.BankAccount
import app.payment.FlagPairParcelable
import app.payment.MarkerParcelable
import app.refund.model.RefundStateModel
import rate.PriceRateItem
import rate.RateItem
import refund.RefundModel

/** The refund screen's model: the tariff's rate item, and what the user may do with the bank account. */
fun RefundStateModel.toRefundModel() = RefundModel(
    isEnabled = enabled,
    refundTariffViewModel = tariff?.let { PriceRateItem(it.price, it.reducedPeriod) } ?: RateItem(),
    refundBankAccountModel = when {
        !userCanEdit -> FlagPairParcelable(enabled, bankAccount != null)
        bankAccount != null -> BankAccount(bankAccount.iban, bankAccount.bic)
        else -> MarkerParcelable()
    },
)
