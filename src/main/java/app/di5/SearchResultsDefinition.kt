package app.di5

import network.add.AddNetworkScreen

/**
 * Callers must pass source then deps, in that order, as params.
 */
val SearchResultsDefinition: BindingLambda<AddNetworkScreen> = { scope, params ->
    AddNetworkScreen(
        source = params.elementAt(0),
        deps = params.elementAt(1)
    )
}
