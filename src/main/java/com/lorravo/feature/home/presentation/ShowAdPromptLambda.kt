/*
 * Reads the activity's current ad and passes it to the payment-issue dialog. The two callbacks are
 * ShowAdDialogLambda for that same ad and NoOpLambda.
 */
package com.lorravo.feature.home.presentation

class ShowAdPromptLambda(private val activity: HomeActivity): ()->Unit{
    override fun invoke() {
        val paymentIssueAd = HomeActivity.currentAd(activity)

        activity.homeViewModel().showPaymentIssueDialog (
            activity,
            paymentIssueAd,
            activity.adDialogState,
            ShowAdDialogLambda(activity, paymentIssueAd),
            NoOpLambda
        )

    }
}
