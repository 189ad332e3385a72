/*
 * Turns app state into models for other screens: a refund state becomes the refund screen's
 * RefundModel, and a favorite becomes a ChangeSet only when its location routes to a Chapter.
 */
package app.util.helpers

import app.model.Chapter
import app.model.ChangeSet
import app.payment.BankAccount
import app.payment.BillingInfoSource
import app.payment.FlagPairParcelable
import app.payment.MarkerParcelable
import app.refund.model.RefundStateModel
import app.result.ImageFormat
import app.routing.routeFor
import com.lorravo.multiplatform.api.apis.bookmarks.entities.FavoriteEntity
import rate.PriceRateItem
import rate.RateItem
import rate.RateItemContract
import refund.RefundModel

fun RefundStateModel.toConsentConfig(): RefundModel {

    val rateItem: RateItemContract = when {
        // With a tariff, its price and reduced period are used; without one, a plain RateItem is
        // used.
        this.tariff != null -> PriceRateItem(this.tariff!!.price, this.tariff!!.reducedPeriod)
        else -> RateItem()
    }

    // If the user can edit, this holds the account's IBAN and BIC, or a MarkerParcelable when no
    // account is saved; otherwise it holds isFeatureEnabled and whether an account exists.
    val billingInfoSource: BillingInfoSource = when {
        this.userCanEdit -> when {
            this.bankAccount == null -> MarkerParcelable()
            else -> BankAccount(this.bankAccount!!.iban, this.bankAccount!!.bic)
        }
        else -> FlagPairParcelable(
            status = this.isFeatureEnabled,
            complete = this.bankAccount != null
        )
    }

    return RefundModel(
        isEnabled = this.enabled,
        refundTariffViewModel = rateItem,
        refundBankAccountModel = billingInfoSource
    )
}

fun FavoriteEntity.toFavoriteFileEntry(fileExtension: ImageFormat): ChangeSet? {
    val target = location.routeFor(fileExtension)
    // Any other route yields null, so the favorite maps to no ChangeSet.
    if (target !is Chapter) return null
    return ChangeSet(id, target)
}
