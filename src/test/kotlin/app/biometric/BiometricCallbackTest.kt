/*
 * After onAuthenticationFailed and then onAuthenticationError(13, "Cancel"), the listener has
 * heard onFailure exactly once and onSuccess never.
 */
package app.biometric

import org.junit.Assert.assertEquals
import org.junit.Test

class BiometricCallbackTest {
    @Test
    fun aRejectedAttemptWhileThePromptStaysOpenReportsNoFailure() {
        val heard = mutableListOf<String>()
        val callback = BiometricCallback(object : BiometricListener {
            override fun onSuccess() { heard += "success" }
            override fun onFailure() { heard += "failure" }
        })
        callback.onAuthenticationFailed()
        callback.onAuthenticationError(13, "Cancel")
        assertEquals(listOf("failure"), heard)
    }
}
