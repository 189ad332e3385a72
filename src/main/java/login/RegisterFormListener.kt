package login

/** Edits of the register form's fields. */
interface RegisterFormListener {
    fun updateRegisterEmail(email: String)

    fun updateRegisterUsername(username: String)

    fun updateRegisterPassword(password: String)
}
