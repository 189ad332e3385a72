package app.di.factories

import app.usecases.UserInvoiceApiSettings
import t50.a_2
import w50.c_2

class FavoriteDefinition : Function2<c_2, a_2, Any> {
    override fun invoke(p1: c_2, p2: a_2): UserInvoiceApiSettings {
        // Each argument is resolved from the scope using its parameter type.
        return UserInvoiceApiSettings(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = FavoriteDefinition()
    }
}
