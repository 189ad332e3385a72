/*
 * Koin factory that builds a new NetworkPickerVM from the scope's LoginServiceWithDispatcher and
 * ignores any passed parameters.
 */
package app.di3

import app.picker.NetworkPickerVM
import app.usecases.LoginServiceWithDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteViewModelFactory : Function2<Scope, ParametersHolder, NetworkPickerVM> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): NetworkPickerVM = NetworkPickerVM(p1.get<LoginServiceWithDispatcher>())
}
