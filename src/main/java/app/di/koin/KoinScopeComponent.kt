package app.di.koin

import org.koin.core.scope.Scope

/**
 * Defines a component that can declare its own [Scope] scope.
 */
interface KoinScopeComponent : KoinComponent {

    /**
     * @return the current scope
     */
    fun getScope(): Scope
}
