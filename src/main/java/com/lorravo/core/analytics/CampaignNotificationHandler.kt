/*
 * Refreshes the signed-in user's state in response to the campaign data of a push message. The
 * campaign id is checked against the id sets of NotificationService.CampaignType, and the first
 * set that matches picks one branch. Invoice messages patch the named invoice inside
 * UserSession.user and then block on updateInvoice. Pass, subscription and rating messages start
 * their update in notificationService.scope without waiting for it.
 */
package com.lorravo.core.analytics

import com.google.firebase.messaging.RemoteMessage
import extensions.indexOfFirstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.model.AuthenticatedUserModel
import model.ServiceMessageViewModel
import app.session.UserSession

internal class CampaignNotificationHandler(
    private val remoteMessage: RemoteMessage,
    private val notificationService: NotificationService,
) : (AuthenticatedUserModel) -> Unit {

    override fun invoke(user: AuthenticatedUserModel) {
        // toInt throws NumberFormatException for a non-numeric id; a missing key gives null.
        val campaignId = remoteMessage.data["camp_id"]?.toInt()
        val extendedCampaignId = remoteMessage.data["campaign_id"]?.toInt()
        val invoiceNumber = remoteMessage.data["invoice_no"]

        // camp_id wins over campaign_id; e.g. camp_id "12" with campaign_id "34" routes by 12.
        val id = campaignId ?: extendedCampaignId
        if (id != null) {
            // If the id is an invoice campaign but invoice_no is absent, control falls through to
            // the pass, subscription and rating checks.
            if (NotificationService.CampaignType.INVOICE.campaignIds.contains(id) && invoiceNumber != null) {
                with(notificationService) {
                    val index = UserSession.user.value?.invoices?.indexOfFirstOrNull { it.invoiceNumber == invoiceNumber }
                    val invoice = UserSession.user.value?.invoices?.firstOrNull { it.invoiceNumber == invoiceNumber }?.withState(ServiceMessageViewModel.PROCEEDED)
                    if (invoice != null && index != null) {
                        UserSession.user.value?.invoices?.toMutableList()?.let { invoices ->
                            invoices[index] = invoice
                            UserSession.user.update { it?.copy(invoices = invoices) }
                            // Blocks the calling thread until updateInvoice finishes; by then the
                            // session already holds the invoice marked PROCEEDED.
                            runBlocking { updateInvoice() }
                        }
                    }
                }
            } else if (NotificationService.CampaignType.PASS.campaignIds.contains(id)) {
                notificationService.scope.launch { notificationService.updatePass() }
            } else if (NotificationService.CampaignType.SUBSCRIPTIONS.campaignIds.contains(id)) {
                notificationService.scope.launch { notificationService.updateSubscription() }
            } else if (NotificationService.CampaignType.FEEDBACK_RATING.campaignIds.contains(id)) {
                notificationService.scope.launch { notificationService.updateCheckinsToRate() }
            }
        }
    }
}
