// Stand-in for the Adapty SDK's com.adapty.errors.AdaptyErrorCode (the codes the app reads).
package com.adapty.errors

enum class AdaptyErrorCode { UNKNOWN, USER_CANCELED, ITEM_UNAVAILABLE, BILLING_SERVICE_UNAVAILABLE }
