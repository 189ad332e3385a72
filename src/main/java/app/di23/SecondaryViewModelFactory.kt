/*
 * Supplies the Koin factory lambda for VelleVikViewModel, which resolves a FilterStateStore and
 * CheckinCallbacks from the scope; Koin throws if either has no definition.
 */
package app.di23

import app.cache.FilterStateStore
import app.vellevik.ui.VelleVikViewModel
import app.repository2.CheckinCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondaryViewModelFactory {
    companion object {
        val Instance: Scope.(ParametersHolder) -> VelleVikViewModel = {
            VelleVikViewModel(
                get<FilterStateStore>(),
                get<CheckinCallbacks>()
            )
        }
    }
}
