package app.di3

import app.dialogs2.InfoRoute
import app.preview2.StatePreviewProvider

object RouteParamRouteViewModelDefinition : Function2<w50.c_2, t50.a_2, StatePreviewProvider> {
    override fun invoke(host: w50.c_2, params: t50.a_2): StatePreviewProvider {
        // Takes the same InfoBundle parameter as PreviewBase but builds a StatePreviewProvider.
        val routeParams = params.a<InfoRoute.InfoBundle>(0, InfoRoute.InfoBundle::class)
        return StatePreviewProvider(routeParams)
    }
}
