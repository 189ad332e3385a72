package app.community

import android.os.Parcelable
import time.DateTime

/**
 * The fields shared by running and finished check-ins, each open so the check-in classes carry
 * them as their own constructor properties.
 */
abstract class CommunityBaseModel(
    open val id: Long,
    open val user: UserModel,
    open val poolId: Long,
    open val poolName: String,
    open val isAnonymous: Boolean,
    open val creationDate: DateTime,
    open val voltoraResponse: VoltoraFeedbackModel?,
    open val partnerResponse: PartnerFeedbackResponseModel?,
    open val startDate: DateTime,
    open val vehicle: VehicleModel?,
    open val connector: CommunityConnectorModel?
) : Parcelable
