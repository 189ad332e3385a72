// Stand-in for the Adapty paywall/billing SDK (io.adapty:android-sdk, not served): the members the app
// calls. It identifies nobody and reports no purchase.
package com.adapty

import com.adapty.utils.ErrorCallback

object Adapty {
    fun identify(customerUserId: String, callback: ErrorCallback) {
        callback.onResult(null)
    }
}
