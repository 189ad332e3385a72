/*
 * Maps network subscription entities to app models, turning any failure into null instead of
 * throwing. toNetworkOffer builds its pricing through toPricing, and toPricing reads its durations
 * through parseDuration. toSubscription maps status strings and end dates to an ArchiveEntry.
 */
package app.solnomex

import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkOfferEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkSubscriptionEntity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.OfferPricingEntity
import app.offer.OfferDetailModel
import app.offer.OfferModel
import app.offer.OfferPricingModel
import app.subscriptions.Active
import app.subscriptions.ArchiveEntry
import app.subscriptions.Cancelled
import app.subscriptions.InitialPaymentPending
import app.subscriptions.InitialPaymentProcessing
import app.subscriptions.SubscriptionStatus
import app.subscriptions.Unknown
import app.money.toAmount
import korlibs.time.parseUtc
import korlibs.time.DateTimeSpan
import korlibs.time.DateFormat
import java.util.regex.Pattern

fun NetworkOfferEntity.toNetworkOffer(): OfferModel? {
    try {
        // Only the first subscription mode is used, and an empty list yields a null offer.
        val currentPricingEntity = this.subscriptionModes.firstOrNull()
        val currentPricingModel = (currentPricingEntity ?: return null).toPricing()
        // If toPricing returns null, the offer is null as well.
        val offerDetailModel = OfferDetailModel(
            this.description, this.advantages, currentPricingModel ?: return null, this.aboutUrl, this.allPricesUrl, this.conditionId
        )
        return OfferModel(this.id, this.code, this.name, this.brandName, this.brandIconUrl, offerDetailModel)
    } catch (e: Throwable) {
        // Any exception while building the models also gives null.
        return null
    }
}

fun OfferPricingEntity.toPricing() : OfferPricingModel? {
    // When the initial price and duration equal the recurring ones, no separate initial period is kept
    val initialCost = if (this.initialPaymentAmount == this.recurringPaymentAmount && this.recurringPaymentDelay == this.recurringPaymentFrequency) null else this.initialPaymentAmount
    val trialDuration = if (this.initialPaymentAmount == this.recurringPaymentAmount && this.recurringPaymentDelay == this.recurringPaymentFrequency) null else  this.recurringPaymentDelay
    try {
        // A duration string that fails to parse throws, and that is caught below as a null
        // pricing.
        return OfferPricingModel(
            this.id,
            initialCost?.let { (it / 100f).toAmount() },
            this.recurringPaymentFrequency.parseDuration(),
            (this.recurringPaymentAmount / 100f).toAmount(),
            trialDuration?.let { it.parseDuration() })
    } catch (e: Throwable) {
        return null
    }
}

@Throws(Exception::class)
fun String.parseDuration(): DateTimeSpan {
    // Every component must be present, so "P0Y1M0DT0H0M0S" matches but a short form such as "P1M"
    // throws.
    val patternStr = "^P([0-9]+)Y([0-9]+)M([0-9]+)DT([0-9]+)H([0-9]+)M([0-9]+)S$"
    val pattern = Pattern.compile(patternStr)
    val match = pattern.toRegex().find(this)
        ?: throw Exception("Error duration parsing")
    // Group 0 is the whole match, so the six captured numbers are groups 1 to 6, passed in capture
    // order; a digit run too large for Int makes toInt throw.
    val groups = match.groupValues
    return DateTimeSpan(
        groups[1].toInt(),
        groups[2].toInt(),
        groups[3].toInt(),
        groups[4].toInt(),
        groups[5].toInt(),
        groups[6].toInt()
    )
}

fun NetworkSubscriptionEntity.toSubscription(): ArchiveEntry? {
    try {
        // Failed and timed-out statuses give null, so no entry is produced. ACTIVE and both
        // cancellations need an end date parsed as UTC with FORMAT1, and a missing date throws.
        // Any other string maps to Unknown.
        val status: SubscriptionStatus? = when(this.status) {
            "INITIAL_PAYMENT_PROCESSING" -> InitialPaymentProcessing
            "INITIAL_PAYMENT_FAILED", "INITIAL_PAYMENT_TIMED_OUT", "RECURRING_PAYMENT_TIMED_OUT" -> null
            "INITIAL_PAYMENT_PENDING" -> InitialPaymentPending
            "ACTIVE" -> this.endDate?.let {  v -> Active(DateFormat.FORMAT1.parseUtc(v)) }
                ?: throw Exception("Invalid end date must not be null for this case")
            "USER_CANCELLATION","ADMIN_CANCELLATION" -> this.endDate?.let {  v -> Cancelled(DateFormat.FORMAT1.parseUtc(v)) }
                ?: throw Exception("Invalid end date must not be null for this case")
            else -> Unknown
        }

        // A null status gives a null entry rather than an exception.
        return status?.let {
            ArchiveEntry(
                this.id, this.offerId, this.offerCode,
                it,
                this.offerSubscriptionId, this.initialPaymentHash
            ) }
    } catch (e: Throwable) {
        // Exceptions from date parsing or the missing end date end up here as null.
        return null
    }
}
