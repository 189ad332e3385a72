package app.community

import android.os.Parcelable
import time.DateTime

/**
 * The fields shared by running and finished check-ins, each open so the check-in classes carry
 * them as their own constructor properties.
 */
abstract class CommunityBaseModel(
    override val id: Long,
    override val user: UserModel,
    override val poolId: Long,
    override val poolName: String,
    override val isAnonymous: Boolean,
    override val creationDate: Double,
    open val voltoraResponse: VoltoraFeedbackModel?,
    override val partnerResponse: PartnerFeedbackResponseModel?,
    open val startDate: Double,
    open val vehicle: VehicleModel?,
    open val connector: CommunityConnectorModel?
) : CommunityModel() {
    override val chargemapResponse get() = voltoraResponse
}
