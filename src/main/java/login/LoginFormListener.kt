package login

/** Text changes of the e-mail and password fields of the login form. */
interface LoginFormListener {
    fun updateLoginEmail(email: String)

    fun updateLoginPassword(password: String)
}
