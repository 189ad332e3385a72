/*
 * Turns the signed-in user, a contributions list and a boolean flag into the five home tab states,
 * always in the order Map, Route, Recharges or Pass, Community, Account. HomeViewModel uses an
 * instance as the transform that combines the user session, its filter store's items flow and its
 * status flow, so this runs again whenever any of the three emits. The view model is read only for
 * its context when a badge is built.
 */
package com.lorravo.feature.home.presentation

import badge.AmberDotBadge
import badge.ContextAlertBadge
import badge.LightningBadge
import badge.RedAlertBadge
import badge.RedDotBadge
import com.lorravo.feature.home.presentation.HomeScreenState.Tab.Account
import com.lorravo.feature.home.presentation.HomeScreenState.Tab.Community
import com.lorravo.feature.home.presentation.HomeScreenState.Tab.Map
import com.lorravo.feature.home.presentation.HomeScreenState.Tab.Pass
import com.lorravo.feature.home.presentation.HomeScreenState.Tab.Recharges
import com.lorravo.feature.home.presentation.HomeScreenState.Tab.Route
import app.compose.image.UrlIllustration
import app.model.AuthenticatedUserModel
import app.model.CurrentPassModel
import app.model.DeactivationReason
import model.InvoiceState
import app.model.SavedCardModel

class HomeShortcutsBuilder(private val model: HomeViewModel) : Function3<AuthenticatedUserModel?, List<*>, Boolean, List<HomeScreenState>> {
    @Suppress("ComplexCondition", "LongMethod")
    override fun invoke(p1: AuthenticatedUserModel?, contributions: List<*>, p3: Boolean): List<HomeScreenState> {
        val currentPass = p1?.pass as? CurrentPassModel
        val currentDeactivationReason: DeactivationReason? = currentPass?.deactivationReason

        // Any non-null reason other than the three rule-based ones listed counts as coming from
        // the user. A null reason never does, so a pass that is not deactivated gets no red alert
        // from this check.
        val isDeactivationComingFromUser =
            currentDeactivationReason != null &&
                currentDeactivationReason !in listOf(
                    DeactivationReason.NeverActivated,
                    DeactivationReason.WeeklyRules,
                    DeactivationReason.HolidaysRules,
                )
        val hasRecharges = p1?.hasBusinessUnitName == true

        val rechargesState = if (hasRecharges) Recharges else Pass
        val hasLateInvoice = p1?.invoices?.any { it.state == InvoiceState.LATE } == true
        // Branches are checked in order and the first match wins. For example, a user with an
        // active remote charge and a late invoice gets only the lightning badge. With no user,
        // only the flag can give a badge, and it is a red dot when the flag is false.
        val passTabBadge = when {
            p1?.activeRemoteCharges?.isNotEmpty() == true -> LightningBadge(model.ctx)
            p1?.pass != null && (isDeactivationComingFromUser || hasLateInvoice) ->
                RedAlertBadge(
                    model.ctx,
                )
            (p1?.paymentMean as? SavedCardModel)?.isExpiringThisMonth() == true || currentDeactivationReason == DeactivationReason.NeverActivated ->
                ContextAlertBadge(
                    model.ctx,
                )
            p3 == false -> RedDotBadge
            else -> null
        }
        val communityTabBadge = when {
            // With no contributions, the amber dot still shows if the user has check-ins waiting
            // for evaluation. A null user gives no badge in that case, and any contribution always
            // gives the amber dot.
            contributions.isEmpty() -> if (p1?.checkinsToBeEvaluated?.isNotEmpty() == true) AmberDotBadge else null
            else -> AmberDotBadge
        }
        val accountTabIcon = p1?.avatarURL?.let { UrlIllustration(url = it, null) }
        val accountTabBadge = when {
            hasLateInvoice -> RedAlertBadge(model.ctx)
            (p1?.paymentMean as? SavedCardModel)?.isExpiringThisMonth() == true ->
                ContextAlertBadge(
                    model.ctx,
                )
            else -> null
        }

        return listOf(
            HomeScreenState(Map),
            HomeScreenState(Route),
            HomeScreenState(rechargesState, passTabBadge),
            HomeScreenState(Community, communityTabBadge),
            HomeScreenState(Account, accountTabBadge, accountTabIcon, p1?.avatarURL?.let { UrlIllustration(url = it, null) }),
        )
    }
}
