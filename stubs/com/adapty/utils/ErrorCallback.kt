// Stand-in for the Adapty SDK's com.adapty.utils.ErrorCallback.
package com.adapty.utils

import com.adapty.errors.AdaptyError

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}
