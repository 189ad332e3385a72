/*
 * Adapts the opt-in conditions API to PlaylistService. Two methods accept a list of condition text
 * ids, one keyed by a user id and one keyed by an email. A third reads the checked state of each
 * condition for an email.
 */
package app.repository

import com.lorravo.multiplatform.api.apis.community_optins.requests.EmailAcceptConditionsRequest
import com.lorravo.multiplatform.api.apis.community_optins.requests.UserAcceptConditionsRequest
import app.result.ApiResult
import app.remote.PlaylistService
import app.result.flatMap
import optin.model.ConditionType
import optin.api.OptinConditionsApi
import optin.model.Follower

class APIOptinRepository(
    private val apiService: OptinConditionsApi,
) : PlaylistService {
    override suspend fun addTracksToPlaylist(
        list: List<Long>,
        forumId: Long,
        locale: String,
    ): ApiResult<Throwable, Unit> {
        // forumId is sent as the request's userId and list as its textId; the API's result is
        // returned unchanged.
        val userAcceptRequest = UserAcceptConditionsRequest(
            textId = list,
            userId = forumId,
        )
        return apiService
            .acceptConditions(
                userAcceptRequest,
                locale,
            )
    }

    override suspend fun removeTracks(
        list: ArrayList<Long>,
        email: String,
        locale: String,
    ): ApiResult<Throwable, Unit> {
        // The ids go out as textId together with the email through acceptConditionsByEmail, and
        // the API's result is returned unchanged.
        val emailAcceptRequest = EmailAcceptConditionsRequest(
            email = email,
            textId = list,
        )
        return apiService
            .acceptConditionsByEmail(
                emailAcceptRequest,
                locale,
            )
    }

    override suspend fun listPlaylistItems(
        email: String,
        locale: String,
    ): ApiResult<Throwable, List<Follower>> {
        // Queries by the "user_email" field. States whose id matches no ConditionType are dropped
        // by mapNotNull, so three states with one unknown id yield two Followers.
        return apiService
            .getConditionsState(
                "user_email",
                email,
                locale,
            )
            .flatMap { response ->
                ApiResult.Success(
                    response.states.mapNotNull { state ->
                        ConditionType.values().find { it.id == state.state.id }
                            ?.let { Follower(it, state.checked) }
                    }
                )
            }
    }
}
