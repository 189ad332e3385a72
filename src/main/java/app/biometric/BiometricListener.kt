package app.biometric

/** What the biometric prompt reports: the user was recognised, or the prompt failed or is unavailable. */
interface BiometricListener {
    fun onSuccess()
    fun onFailure()
}
