/*
 * Shows the ad dialog for an ad item that may be null, through HomeActivity's static helper.
 */
package com.lorravo.feature.home.presentation

import home.dialogs.AdsModule

class ShowAdDialogLambda(private val activity: HomeActivity, private val ad: AdsModule.AdItem?): ()->Unit {
    override fun invoke() {
        HomeActivity.showAdDialog(activity, ad)
    }
}
