/*
 * Turns the loaded offers and the session user into the home screen's subscription rows. Each
 * offer becomes one row whose secondary label shows the matching subscription's status, with
 * renewal and expiry dates formatted from the end date. An offer row's click starts a subscription
 * only when none exists. A fixed premium row is put in front of the offer rows, except for
 * business-unit users, who get an empty list. HomeViewModel recomputes this whenever either input
 * changes.
 */
package home

import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import app.format.formatInstant
import app.model.AuthenticatedUserModel
import app.subscriptions.Cancelled as ExpiresStatus
import app.subscriptions.InitialPaymentProcessing as InProcessStatus
import app.subscriptions.InitialPaymentPending as PendingStatus
import app.subscriptions.Active as RenewalStatus
import app.subscriptions.Unknown as UnknownStatus
import app.offer.OfferModel
import app.session.UserSession
import app.ui.subscription.BodyTextStyle
import app.ui.subscription.ButtonTextStyle
import app.ui.subscription.CaptionTextStyle
import app.ui.subscription.PlusSubscribeAction as ChargemapSubscribeAction
import app.ui.subscription.ErrorTextStyle
import app.ui.subscription.HintTextStyle
import app.ui.subscription.LabelTextStyle
import app.ui.subscription.NetworkSubscribeAction
import app.ui.subscription.OverlineTextStyle
import app.ui.subscription.SubscribeButton
import app.ui.subscription.SubtitleTextStyle
import app.ui.subscription.TitleTextStyle
import app.ui.subscription.findDescription
import com.norvirio.android.R
import text.FormatText
import text.StringText
import text.toText

object SubscriptionListBuilder : (List<OfferModel>, AuthenticatedUserModel?) -> List<HomeItemConfig> {
    override fun invoke(offers: List<OfferModel>, user: AuthenticatedUserModel?): List<HomeItemConfig> {
        val userSubscriptions = offers.map { config ->
            val id = config.id
            // Takes the first subscription whose offerId equals this offer's id; it is null when
            // there is no user or no match.
            val status = user?.subscriptions?.subscriptions?.find { it.offerId == id }?.status
            val subscriptionTerms = findDescription(user, id)
            // Only offers without a status get a click handler, so an offer with a matching
            // subscription gets onClick null and cannot be subscribed again from here.
            HomeItemConfig(
                iconSize = 0.dp,
                content = UrlIllustration(config.brandIconUrl, null),
                onClick = if (status == null) { { SubscribeButton(config)() } } else null,
                label = config.name.toText(),
                action = NetworkSubscribeAction(config, subscriptionTerms),
                accessibilityIdentifier = "${BaseKeys.PREFIX}-subscription-${id}",
                label2 = when (status) {
                    is PendingStatus -> FormatText(R.string.status_pending, color = LabelTextStyle)
                    is InProcessStatus -> FormatText(R.string.generic_in_process, color = OverlineTextStyle)
                    is RenewalStatus -> FormatText(R.string.generic_renewal_on, formatInstant(status.endDate.unixMillis), color = ButtonTextStyle)
                    is ExpiresStatus -> FormatText(R.string.generic_expires_on, formatInstant(status.endDate.unixMillis), color = ErrorTextStyle)
                    is UnknownStatus -> FormatText(R.string.generic_unknown, color = HintTextStyle)
                    // With no subscription, the row shows the brand name instead of a status.
                    null -> StringText(config.brandName, color = SubtitleTextStyle)
                }
            )
        }
        // Reads UserSession.getUser() rather than the user parameter, so the result follows the
        // session at call time; for business-unit users the offer rows built above are discarded.
        return if (UserSession.getUser()?.hasBusinessUnitName == true) {
            listOf()
        } else {
            // Defaults to false when there is no user or no subscriptions, which shows the
            // subscribe subtitle and enables the click.
            val hasChargemapPlus = UserSession.getUser()?.subscriptions?.hasPremiumSubscription ?: false
            // The premium row always comes first, followed by the offers in input order, so three
            // offers give four rows.
            listOf(
                HomeItemConfig(
                    content = ComposeImageResourceColored(R.drawable.design_ic_plus_rounded, TitleTextStyle),
                    label = FormatText(R.string.chargemap_plus),
                    iconSize = 8.dp,
                    onClick = if (hasChargemapPlus) null else { { SubscribeButton(null)() } },
                    action = ChargemapSubscribeAction(hasChargemapPlus),
                    label2 = if (hasChargemapPlus) {
                        FormatText(R.string.generic_running_subscription, color = BodyTextStyle)
                    } else {
                        FormatText(R.string.chargemap_plus_subscription_subtitle, color = CaptionTextStyle)
                    },
                    accessibilityIdentifier = ""
                )
            ) + userSubscriptions
        }
    }
}
