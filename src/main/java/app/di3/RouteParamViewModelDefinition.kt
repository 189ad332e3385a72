package app.di3

import app.dialog2.PreviewBase
import app.dialogs2.InfoRoute

object RouteParamViewModelDefinition : Function2<w50.c_2, t50.a_2, PreviewBase> {
    override fun invoke(host: w50.c_2, params: t50.a_2): PreviewBase {
        // The InfoBundle at index 0 is the only input; the scope is not consulted.
        val routeParams = params.a<InfoRoute.InfoBundle>(0, InfoRoute.InfoBundle::class)
        return PreviewBase(routeParams)
    }
}
