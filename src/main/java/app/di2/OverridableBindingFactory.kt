/*
 * Supplies an EpisodeService to a Koin scope. It returns the instance given to the constructor
 * when there is one, and otherwise builds a new CommunityRepository from the scope's
 * CommunityApiService.
 */
package app.di2

import app.remote.EpisodeService
import app.repository.CommunityRepository
import community.requests.CommunityApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OverridableBindingFactory(
    private val override: EpisodeService?,
) : Function2<Scope, ParametersHolder, EpisodeService> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): EpisodeService = override ?: CommunityRepository(p1.get<CommunityApiService>())
}
