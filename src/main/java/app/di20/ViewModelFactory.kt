package app.di20

import login.SharedLoginState

/**
 * Builds a fresh SharedLoginState with no dependencies and ignores the parameters.
 */
object ViewModelFactory{
    val factory:(w50.c_2, t50.a_2)-> SharedLoginState ={
            scope,params ->
        SharedLoginState()
    }
}
