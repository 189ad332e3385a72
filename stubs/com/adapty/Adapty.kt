// Stand-in for the Adapty paywall/billing SDK (io.adapty:android-sdk, not served): the members the app
// calls. It identifies nobody, serves no paywall, sells nothing and restores no purchase.
package com.adapty

import android.app.Activity
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchasedInfo
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback

object Adapty {
    /**
     * Every fetch, purchase, restore and profile call below answers with this one error before it
     * returns, whereas the SDK calls back only after its network or billing work.
     */
    private fun unavailable() = AdaptyResult.Error(AdaptyError("Billing is not available", AdaptyErrorCode.BILLING_SERVICE_UNAVAILABLE))

    fun identify(customerUserId: String, callback: ErrorCallback) {
        callback.onResult(null)
    }

    fun getPaywall(placementId: String, locale: String? = null, callback: ResultCallback<AdaptyPaywall>) = callback.onResult(unavailable())

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) = callback.onResult(unavailable())

    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchasedInfo?>) = callback.onResult(unavailable())

    fun restorePurchases(callback: ResultCallback<AdaptyProfile>) = callback.onResult(unavailable())

    fun getProfile(callback: ResultCallback<AdaptyProfile>) = callback.onResult(unavailable())
}
