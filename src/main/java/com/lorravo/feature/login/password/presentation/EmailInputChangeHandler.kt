package com.lorravo.feature.login.password.presentation

class EmailInputChangeHandler(private val dialog: ForgotPasswordDialog) : Function1<String, Unit> {
    override operator fun invoke(input: String) {
        dialog.presenter.email.value = input.trim().toString()
    }
}
