/*
 * Koin factory that builds a StationModelLoader for a caller-supplied Long id, using
 * UserInvoiceApiSettings from the scope.
 */
package app.di3

import app.picker.StationModelLoader
import app.usecases.UserInvoiceApiSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimedViewModelFactory : Function2<Scope, ParametersHolder, StationModelLoader> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): StationModelLoader {
        // The id must be the first parameter and a Long.
        val (id: Long) = p2
        return StationModelLoader(id, p1.get<UserInvoiceApiSettings>())
    }
}
