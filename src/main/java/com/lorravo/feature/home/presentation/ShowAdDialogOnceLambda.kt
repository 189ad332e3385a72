/*
 * Makes the same showAdDialog call as ShowAdDialogLambda, but takes an ad item that cannot be
 * null.
 */
package com.lorravo.feature.home.presentation

import home.dialogs.AdsModule

class ShowAdDialogOnceLambda(private val activity: HomeActivity, private val ad: AdsModule.AdItem): ()->Unit {
    override fun invoke() {
        HomeActivity.showAdDialog(activity, ad)
    }
}
