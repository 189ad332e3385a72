/*
 * Declares the bindings: every ChargePointApiBundle request builds a new instance, and
 * UserProfileViewModel is provided as a view model.
 */
package app.di10

import app.usecases.ChargePointApiBundle
import app.charger.detail.UserProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

val appModule: ModuleDeclaration = {
    factory<ChargePointApiBundle>(definition = routePlanViewModelFactory)
    viewModel<UserProfileViewModel>(definition = routeDetailViewModelFactory)
}
