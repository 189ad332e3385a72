package passwordmodule

import app.di4.AppModule

/** The forgot-password dialog's Koin definitions (its view model and the reset request). */
object ForgotPasswordModule {
    fun load() = AppModule.module.value
}
