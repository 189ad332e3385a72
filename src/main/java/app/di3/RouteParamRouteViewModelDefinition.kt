/*
 * Builds a LoadingConfig, imported here as StatePreviewProvider, from the InfoRoute.InfoBundle
 * passed at parameter index 0.
 */
package app.di3

import app.dialogs2.InfoRoute
import loadingdialog.LoadingConfig as StatePreviewProvider

object RouteParamRouteViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, StatePreviewProvider> {
    override fun invoke(host: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): StatePreviewProvider {
        // Only index 0 is read, so any extra parameters are ignored.
        val routeParams = params.elementAt<InfoRoute.InfoBundle>(0, InfoRoute.InfoBundle::class)
        return StatePreviewProvider(routeParams)
    }
}
