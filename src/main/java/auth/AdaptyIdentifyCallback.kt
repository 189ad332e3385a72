package auth

import app.drawing.logThrowable
import com.adapty.errors.AdaptyError
import com.adapty.utils.ErrorCallback

/**
 * Result of identifying the logged-in user to Adapty: a failure is only logged.
 */
class AdaptyIdentifyCallback : ErrorCallback {
    override fun onResult(error: AdaptyError?) {
        error?.logThrowable()
    }
}
