package app.community

/**
 * Stores the shared CommunityModel fields as plain properties and adds rating, pool and connector,
 * which subclasses may override.
 */
abstract class CommunityBaseModel(
    id: Long,
    user: UserModel,
    poolId: Long,
    poolName: String,
    isAnonymous: Boolean,
    creationDate: Double,
    chargemapResponse: ChargemapFeedbackModel?,
    partnerResponse: PartnerFeedbackResponseModel?,
    open val rating: Double,
    open val pool: VehicleModel?,
    open val connector: CommunityConnectorModel?
) : CommunityModel() {

    override val id = id
    override val user = user
    override val poolId = poolId
    override val poolName = poolName
    override val isAnonymous = isAnonymous
    override val creationDate = creationDate
    override val chargemapResponse = chargemapResponse
    override val partnerResponse = partnerResponse

}
