/*
 * Supplies the Koin factory lambda for SavedContributionsPage, resolving a FilterStateStore and a
 * ContributionStore, which DiModule binds as a factory, so each page gets a fresh store.
 */
package app.di23

import app.cache.FilterStateStore
import app.vellevik.ui.SavedContributionsPage
import feature.contribution.ContributionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelFactory {
    companion object {
        val Instance: Scope.(ParametersHolder) -> SavedContributionsPage = {
            SavedContributionsPage(
                get<ContributionStore>(),
                get<FilterStateStore>()
            )
        }
    }
}
