/*
 * Checks whether the device can use biometrics and, only when it can, shows a biometric prompt
 * whose texts come from a BiometricsViewModel. BiometricCallback passes the prompt's outcome to
 * the BiometricListener: onSuccess on success, onFailure on error. The hardware-unavailable,
 * not-enrolled, no-hardware, update-required, unsupported and unknown statuses call onFailure at
 * once and show no prompt.
 */
package app.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object BiometricPromptCompat {

    fun authenticate(activity: FragmentActivity,
         prompt: BiometricsViewModel,
         callback: BiometricListener
    ) {
        val authenticationResult: Int = BiometricManager.from(activity).canAuthenticate()
        when (authenticationResult) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> callback.onFailure()
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Prompt callbacks run on the main thread, so the listener can update UI directly.
                val executor = ContextCompat.getMainExecutor(activity)
                val biometricCallback = BiometricCallback(callback)
                val biometricPrompt = BiometricPrompt(
                    activity,
                    executor,
                    biometricCallback
                )

                // The negative button text is needed here because only biometrics are allowed and
                // device credentials are not.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(prompt.title)
                    .setSubtitle(prompt.subtitle)
                    .setDescription(prompt.description)
                    .setNegativeButtonText(prompt.negativeAction)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                    .build()

                // Returns before the user acts; the result reaches the listener later through
                // biometricCallback.
                biometricPrompt.authenticate(promptInfo)

            }


            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> callback.onFailure()
            else -> ""
        }

    }

}
