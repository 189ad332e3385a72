package feedback4

import app.cache.FilterStateStore
import app.cache.MapStateStore
import app.community.CommunityBaseModel
import app.community.SuccessCheckinModel
import app.community.UserModel
import app.dialogs.DialogComposeView
import app.feedback.mapping.FeedbackMapper
import app.model.AuthenticatedUserModel
import app.model.PoolDetailsModel
import app.model2.PoolInfo
import app.storage.Storage
import home.dialogs.AdsModule
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel that represents the feedback options as well.
 */
public class FeedbackViewModel internal constructor(
    private val user: AuthenticatedUserModel,
    pool: PoolInfo?,
    checkinInfo: SuccessCheckinModel?,
    public val isEditing: Boolean,
    private val filterStateStore: FilterStateStore,
    override val preferences: MapStateStore,
    override val tracker: Storage,
) : DialogComposeView(), AdsModule {
    /**
     * Built once from the authenticated user and passed as the pool owner of every locally built
     * check-in.
     */
    private val pricing = UserModel(user.id, user.username)

    /**
     * Whether the user has a valid check-in.
     */
    val hasValidPool: Boolean = checkinInfo != null && checkinInfo.id != 0L

    /**
     * Represents the current pool in UI.
     */
    public val poolState: MutableStateFlow<CommunityBaseModel> =
        MutableStateFlow(
            checkinInfo ?: pool?.let(::buildPool) ?: buildPool(
                PoolInfo(0L, "")
            )
        )

    /**
     * Seeded from the filter store's enabled flag at construction and not kept in sync with it
     * afterwards.
     */
    public val chargingState: MutableStateFlow<Boolean> = MutableStateFlow(filterStateStore.isEnabled())

    /**
     * The details loaded for the current pool, null until they are loaded.
     */
    public var submittedFeedback: PoolDetailsModel? = null

    /**
     * The pool id that we are working on.
     */
    public var poolId: Long? = null

    /**
     * The version id of the vehicle picked on the vehicle step, sent with the check-in.
     */
    public var vehicleId: Long? = null

    /**
     * Builds a placeholder check-in with id 0, which marks it as not a valid check-in.
     */
    public fun buildPool(poolInfo: PoolInfo): SuccessCheckinModel {
        // The two timestamp reads can differ by a few milliseconds, so "from" may be slightly
        // later than "to".
        val day = System.currentTimeMillis().toDouble()
        return SuccessCheckinModel(
            id = 0L,
            user = pricing,
            poolId = poolInfo.id,
            poolName = poolInfo.name,
            isAnonymous = false,
            creationDate = System.currentTimeMillis().toDouble(),
            startDate = day,
            vehicle = null,
            connector = null,
            voltoraResponse = null,
            partnerResponse = null,
            rating = null,
            withVoltoraPass = false,
        )
    }

    public fun updateAmount(amount: Double) {
        // Replaces the whole value, since the state flow emits only on a new value.
        poolState.value = FeedbackMapper.copyFeedback(poolState.value, chargeStartDate = amount) as CommunityBaseModel
    }
}
