package app.di.koin

import w50.c_2

/**
 * Defines a component that can declare its own [c_2] scope.
 */
interface KoinScopeComponent : KoinComponent {

    /**
     * @return the current scope
     */
    fun getScope(): c_2
}
