/*
 * Koin factory that builds a ConsentViewModelImpl from two positional parameters, an id string and
 * a CommunityVM list, with no scope lookups.
 */
package app.di3

import app.consent.CommunityVM
import app.consent.ConsentViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListViewModelFactory : Function2<Scope, ParametersHolder, ConsentViewModelImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ConsentViewModelImpl {
        // The caller must pass the id first and the list second.
        val (id: String, items: List<CommunityVM>) = p2
        return ConsentViewModelImpl(id, items)
    }
}
