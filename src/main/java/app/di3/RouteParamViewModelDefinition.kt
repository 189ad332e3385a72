/*
 * Builds a PreviewBase from the InfoRoute.InfoBundle passed at parameter index 0, without using
 * the scope.
 */
package app.di3

import app.dialog2.PreviewBase
import app.dialogs2.InfoRoute

object RouteParamViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PreviewBase> {
    override fun invoke(host: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PreviewBase {
        val routeParams = params.elementAt<InfoRoute.InfoBundle>(0, InfoRoute.InfoBundle::class)
        return PreviewBase(routeParams)
    }
}
