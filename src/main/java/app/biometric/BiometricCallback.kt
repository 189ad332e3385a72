package app.biometric

import androidx.biometric.BiometricPrompt

/**
 * Reduces the prompt's outcomes to success or failure. Errors, including cancellation, report
 * failure.
 */
class BiometricCallback(private val callback: BiometricListener
): BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        super.onAuthenticationError(errMsgId, errString)
        callback.onFailure()
    }

    /**
     * Runs on each rejected attempt while the prompt stays open; the prompt's outcome is still to
     * come, so the listener hears nothing.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
    }
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        callback.onSuccess()
    }
}
