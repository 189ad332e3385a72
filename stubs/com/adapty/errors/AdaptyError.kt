// Stand-in for the Adapty SDK's com.adapty.errors.AdaptyError.
package com.adapty.errors

class AdaptyError(message: String? = null, val adaptyErrorCode: AdaptyErrorCode = AdaptyErrorCode.UNKNOWN) : Exception(message)
