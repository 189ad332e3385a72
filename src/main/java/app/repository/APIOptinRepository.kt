package app.repository

import com.lorravo.multiplatform.api.apis.community_optins.requests.EmailAcceptConditionsRequest
import com.lorravo.multiplatform.api.apis.community_optins.requests.UserAcceptConditionsRequest
import app.result.ApiResult
import app.remote.PlaylistService
import api.network.StatusCodes
import app.mapping.OptinConditionMapper
import app.mapping.OptinConditionType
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
        // The forumId is sent as userId, and the ids in list are sent as textId.
        val userAcceptRequest = UserAcceptConditionsRequest(
            textId = list,
            userId = forumId,
        )
        return apiService
            .acceptConditions(
                userAcceptRequest = userAcceptRequest,
                locale = locale,
            )
    }

    override suspend fun removeTracks(
        list: ArrayList<Long>,
        email: String,
        locale: String,
    ): ApiResult<Throwable, Unit> {
        // Conditions here are accepted by email instead of by user id.
        val emailAcceptRequest = EmailAcceptConditionsRequest(
            email = email,
            textId = list,
        )
        return apiService
            .acceptConditionsByEmail(
                emailAcceptRequest = emailAcceptRequest,
                locale = locale,
            )
    }

    override suspend fun listPlaylistItems(
        email: String,
        locale: String,
    ): ApiResult<Throwable, List<Follower>> {
        return apiService
            .getConditionsState(
                identifierType = "user_email",
                identifierValue = email,
                locale = locale,
            )
            .flatMap { response ->
                ApiResult.Success(
                    response.states.mapNotNull { state ->
                        StatusCodes.transform(
                            OptinConditionMapper(state),
                            OptinConditionType.values().find { it.id == state.state.id })
                    }
                )
            }
    }
}
