/*
 * Builds AddNetworkScreen from caller params, where index 0 is the title and index 1 the items.
 */
package app.di5

import network.add.AddNetworkScreen

val SearchResultsDefinition: BindingLambda<AddNetworkScreen> = { scope, params ->
    AddNetworkScreen(
        title = params.elementAt(0),
        items = params.elementAt(1)
    )
}
