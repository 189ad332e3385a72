/*
 * Builds the user's profile model from five API calls made one after another, and only the profile
 * call is required. All five calls run before any result is checked, and a failed profile call
 * returns its error, discarding the other results. Each optional result falls back to 0 when it is
 * not a success.
 */
package app.repository

import app.model.UserLevelModel
import app.model.UserProfileModel
import app.result.ApiResult
import app.legacy.LegacyApiImpl
import app.mapping.toVehicle
import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

/**
 * Récupère le profil utilisateur complet.
 * Les appels sont faits séquentiellement ; seul le profil est obligatoire.
 */
suspend fun APIUsersRepository.getProfile(
    userId: Long,
    token: String
): ApiResult<Throwable, UserProfileModel> {

    // ── Appels API ───────────────────────────────────────────────────
    val profileResult = apiClient.getUserProfile(userId, token)
    val likedPoolResult = apiClient.getPoolCount(userId, token)
    // The four check-in categories go in one batch, whose value fills the model's checkins field.
    val checkinMapResult = apiClient.submitBatch(
        listOf("Checkin_Charging", "Checkin_Successful", "Checkin_Unsuccessful", "Checkin_Waiting"),
        userId,
        token
    )

    // The comment count fills contributions, while the Comment batch below fills comments.
    val commentCountResult = apiClient.fetchCount(userId, token)
    val commentsResult = apiClient.submitBatch(listOf("Comment"), userId, token)

    // ── Gestion des échecs ───────────────────────────────────────────
    if (profileResult is ApiResult.Failure) return ApiResult.Failure(profileResult.error)

    // ── Succès du profil obligatoire, les autres sont optionnels ─────
    val entity = (profileResult as ApiResult.Success).value
    // Any non-Success result gives 0, so a failed optional call shows as zero instead of failing
    // the profile. The liked pool count goes into photos.
    val likedPools = (likedPoolResult as? ApiResult.Success)?.value ?: 0
    val checkinMap = (checkinMapResult as? ApiResult.Success)?.value ?: 0
    val commentCount = (commentCountResult as? ApiResult.Success)?.value ?: 0
    val comments = (commentsResult as? ApiResult.Success)?.value ?: 0

    // The entity id is both the model id and, when an avatar is set, a path segment of the avatar
    // URL. Otherwise a default image on the legacy API host is used.
    val id = entity.id
    val idAsLong = id

    // URL avatar
    val imageUrl = if (entity.avatar != null) {
        "https://avatars.example/users/avatar/200x200/${id}/${entity.avatar}"
    } else {
        "https://${LegacyApiImpl.getApiHost()}/users/avatar/200x200/default/avatar.png"
    }

    // Null points become 0, and null vehicles become an empty list. A null level stays
    // null.
    return ApiResult.Success(
        UserProfileModel(
            id = idAsLong,
            avatarURL = imageUrl,
            username = entity.username,
            currentPoints = entity.currentPoints ?: 0,
            presentation = entity.presentation,
            currentLevel = entity.currentLevel?.let { UserLevelModel(it.id, it.rank, it.minimumPoints, it.maximumPoints) },
            photos = likedPools,
            contributions = commentCount,
            checkins = checkinMap,
            comments = comments,
            website = entity.website,
            vehicles = entity.ownedCars?.map { it.toVehicle(false) } ?: emptyList()
        )
    )
}
