/*
 * Creates an empty SharedLoginState through its no-argument constructor, ignoring the scope and
 * parameters.
 */
package app.di20

import login.SharedLoginState

object ViewModelFactory{
    val factory:(org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> SharedLoginState ={
            scope,params ->
        SharedLoginState()
    }
}
