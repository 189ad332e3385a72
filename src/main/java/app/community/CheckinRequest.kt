/*
 * Value object carrying a check-in submission: user, pool, anonymity, charge details and optional
 * vehicle version, connector and rating. Equality and hashing cover all seven fields, and nested
 * models are compared through their own equals.
 */
package app.community

class CheckinRequest(
    val userId: Long,
    val poolId: Long,
    val isAnonymous: Boolean,
    val charge: CommunityChargeModel,
    val vehicleVersionId: Int?,
    val connector: CommunityConnectorModel?,
    val rating: RatingRequestModel?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckinRequest) return false

        if (userId != other.userId) return false
        if (poolId != other.poolId) return false
        if (isAnonymous != other.isAnonymous) return false
        if (charge != other.charge) return false
        if (vehicleVersionId != other.vehicleVersionId) return false
        if (connector != other.connector) return false
        if (rating != other.rating) return false

        return true
    }

    /**
     * Standard 31-multiplier fold in declaration order, where nullable fields contribute 0 when
     * null. For userId 1 and poolId 2, the first two steps give 1, then 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + poolId.hashCode()
        result = 31 * result + isAnonymous.hashCode()
        result = 31 * result + charge.hashCode()
        result = 31 * result + (vehicleVersionId?.hashCode() ?: 0)
        result = 31 * result + (connector?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested models print through their own toString.
     */
    override fun toString(): String {
        return "CheckinRequest(userId=$userId, poolId=$poolId, isAnonymous=$isAnonymous, charge=$charge, " +
                "vehicleVersionId=$vehicleVersionId, connector=$connector, rating=$rating)"
    }

}
