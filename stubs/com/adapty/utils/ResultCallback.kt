// Stand-in for the Adapty SDK's com.adapty.utils.ResultCallback and AdaptyResult.
package com.adapty.utils

import com.adapty.errors.AdaptyError

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}
