/*
 * Dialog state for rating a trip at a pool. It builds the user's feedback for that pool and
 * exposes it as a MutableStateFlow, marked anonymous when clock.isEnabled() is true. An existing
 * community model is copied with this pool and user; with no model, a fresh check-in stamped with
 * the current time is created. updateTripState later swaps in a new rating.
 */
package rating

import app.cache.FilterStateStore
import app.community.CommunitySuccessCheckinModel.Companion.withRating
import app.community.CommunityModel
import app.community.CommunityReportModel
import app.community.RatingModel
import app.community.SuccessCheckinModel
import app.community.UserModel
import app.dialogs.DialogComposeView
import app.feedback.mapping.FeedbackMapper
import app.model.AuthenticatedUserModel
import app.model2.PoolInfo
import kotlinx.coroutines.flow.MutableStateFlow

class TripPoolViewModel(
    state: CommunityModel?,
    poolInfo: PoolInfo,
    val user: AuthenticatedUserModel,
    val startTime: Long?,
    val clock: FilterStateStore
) : DialogComposeView(

) {

    val poolName = poolInfo.name

    val poolRequest =
        UserModel(user.id, user.username)

    /**
     * The flag is read once here, so later changes to the store are not reflected in this flow.
     */
    val timeFlow = MutableStateFlow(
        clock.isEnabled()
    )

    val tripState =
        MutableStateFlow(
            FeedbackMapper.copyFeedback(
                if (state == null) SuccessCheckinModel(
                    0L,
                    poolRequest,
                    poolInfo.id,
                    poolName,
                    false,
                    System.currentTimeMillis().toDouble(),
                    System.currentTimeMillis().toDouble(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
                ) else FeedbackMapper.copyFeedback(state, user = poolRequest, poolId = poolInfo.id),
                isAnonymous = clock.isEnabled()
            )
        )

    /** The feedback being edited, as the rating wizard's activity reads and writes it. */
    val model get() = tripState

    fun updateTripState(pool: RatingModel?) {

        val state = tripState.value

        // Only check-ins and reports take a rating, and any other model type is stored back
        // unchanged. On a report, a null rating clears the field.
        tripState.value =
            when (state) {

                is SuccessCheckinModel ->
                    state.withRating(pool)

                is CommunityReportModel ->
                    state.copy(rating = pool)

                else ->
                    state
            }
    }
}
