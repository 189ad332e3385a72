/*
 * A Koin definition of SettingsService. With no override it assembles an APIUsersRepository from
 * twelve dependencies, every one resolved from the scope on each invocation. Those dependencies
 * include services that other definitions in this package build, such as ShowService and
 * StationService. A single missing registration fails the whole construction, but only when no
 * override was given.
 */
package app.di2

import api.communitybusiness.expense.CommunityBusinessEndpoints
import app.billy.BillyApi
import app.bookmarks.BookmarkService
import app.legacy.UserApi
import community.requests.CommunityApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ArchiveService
import app.remote.ChannelService
import app.remote.EpisodeService
import app.remote.LoginService
import app.remote.SettingsService
import app.remote.ShowService
import app.remote.StationService
import app.remote.TimelineService
import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

/**
 * Returns the override when set, else an APIUsersRepository on the scope's services and APIs.
 */
class SettingsServiceDefinition(@JvmField val override: SettingsService?) :
    (Scope, ParametersHolder) -> SettingsService {
  override fun invoke(scope: Scope, params: ParametersHolder): SettingsService {
    // Argument names and looked-up types do not line up by name, so check each line when changing
    // one. For example, chargeBoxes takes ChannelService, chargeCache takes BookmarkService,
    // localeApi takes ArchiveService and rechargeApi takes CommunityBusinessEndpoints.
    return override
        ?: APIUsersRepository(
            chargeBoxes = scope.get(ChannelService::class, null, null) as ChannelService,
            userTokens = scope.get(LoginService::class, null, null) as LoginService,
            vehicles = scope.get(TimelineService::class, null, null) as TimelineService,
            userDetails = scope.get(ShowService::class, null, null) as ShowService,
            passwords = scope.get(EpisodeService::class, null, null) as EpisodeService,
            profiles = scope.get(StationService::class, null, null) as StationService,
            apiClient = scope.get(UserApi::class, null, null) as UserApi,
            chargeCache = scope.get(BookmarkService::class, null, null) as BookmarkService,
            userApi = scope.get(CommunityApiService::class, null, null) as CommunityApiService,
            passApi = scope.get(BillyApi::class, null, null) as BillyApi,
            localeApi = scope.get(ArchiveService::class, null, null) as ArchiveService,
            rechargeApi = scope.get(CommunityBusinessEndpoints::class, null, null) as CommunityBusinessEndpoints,
        )
  }
}
