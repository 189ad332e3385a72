package app.di.factories

import app.profile.ProfilePair
import app.remote.ProfileService
import app.usecases.DataRepository
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Pairs ProfileService with DataRepository from the scope; params go unused.
 */
object ProfilePairFactory : Lambda<ProfilePair>(2), (c_2, a_2) -> ProfilePair {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ProfilePair {
        // Service first, repository second, matching the ProfilePair constructor.
        return ProfilePair(
            scope.a(null, ProfileService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
