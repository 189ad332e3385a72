/*
 * Declares the callbacks the auth screen raises for navigation, submission, support, privacy and
 * link taps.
 */
package app.auth.screen

import app.model.InvoiceModel

interface AuthListener {

    fun onBackClicked()

    fun onSubmitClicked()

    fun onForgotPasswordClicked()

    fun onRegisterClicked()

    fun onLinkClicked(event: InvoiceModel)

    fun contactSupport()

    fun onPrivacyClicked()

}
