/*
 * Koin definition function that builds a UserInvoiceApiSettings from two scope-resolved
 * dependencies. Each type is inferred from the constructor, and the passed parameters are ignored.
 */
package app.di.factories

import app.usecases.UserInvoiceApiSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserInvoiceApiSettings {
        return UserInvoiceApiSettings(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = FavoriteDefinition()
    }
}
