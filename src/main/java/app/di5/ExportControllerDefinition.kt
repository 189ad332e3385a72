/*
 * Builds RoutesViewModel, passing it one scope-resolved dependency positionally.
 */
package app.di5

import routelist.ui.RoutesViewModel

val ExportControllerDefinition: BindingLambda<RoutesViewModel> =
    { scope, params -> RoutesViewModel(scope.get()) }
