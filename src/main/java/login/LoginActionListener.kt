package login

/** Actions of the login and register screens: header, form, social buttons and footer. */
interface LoginActionListener {
    fun onBack()

    fun onHelpClicked()

    fun loginWithEmail()

    fun registerWithEmail()

    fun recoverPassword()

    fun loginWithBiometrics()

    fun loginWithGoogle()

    fun loginWithFacebook()

    fun loginWithApple()

    fun pickCountry()

    fun openRGPD()
}
