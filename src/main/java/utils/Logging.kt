package utils

import android.util.Log

fun logDebug(message: String, tag: String) {
    Log.d(tag, message)
}
