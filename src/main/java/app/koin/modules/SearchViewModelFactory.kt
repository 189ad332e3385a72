package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.community.CommunityModel
import app.model2.PoolInfo
import app.model.AuthenticatedUserModel
import rating.TripPoolViewModel
import app.cache.FilterStateStore

/**
 * Koin factory that creates a TripPoolViewModel from four positional parameters plus one scope
 * lookup.
 */
object SearchViewModelFactory : Function2<Scope, ParametersHolder, TripPoolViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TripPoolViewModel {
        // Indexes 0–3 must be the CommunityModel, PoolInfo, AuthenticatedUserModel and a Long
        // start time in that order, while the FilterStateStore is fetched from the scope and
        // passed as clock.
        return TripPoolViewModel(
            state = params.elementAt<CommunityModel>(0, CommunityModel::class),
            poolInfo = params.elementAt<PoolInfo>(1, PoolInfo::class),
            user = params.elementAt<AuthenticatedUserModel>(2, AuthenticatedUserModel::class),
            startTime = params.elementAt<Long>(3, Long::class),
            clock = scope.get<FilterStateStore>()
        )
    }
}
