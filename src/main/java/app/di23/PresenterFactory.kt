/*
 * Supplies the Koin factory lambda that builds a ContributionStore from the scope's
 * FilterStateStore and ignores its parameters.
 */
package app.di23

import app.cache.FilterStateStore
import feature.contribution.ContributionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PresenterFactory {
    companion object {
        val Instance: Scope.(ParametersHolder) -> ContributionStore = {
            val cache = get<FilterStateStore>()
            ContributionStore(cache)
        }
    }
}
