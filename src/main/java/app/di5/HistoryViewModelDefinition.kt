/*
 * Builds TelsaNoViewModel, taking its default view model from the first caller parameter.
 */
package app.di5

import telsano.TelsaNoViewModel

val HistoryViewModelDefinition: BindingLambda<TelsaNoViewModel> = { scope, params ->
    TelsaNoViewModel(
        defaultViewModel = params.elementAt(0)
    )
}
