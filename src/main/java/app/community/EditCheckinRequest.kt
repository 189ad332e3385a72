/*
 * Bundles the values for editing a check-in: its id, the user, the pool, the anonymity flag, an
 * optional vehicle version, a connector and a rating request. It has no Parcel support, only value
 * equality, hashing and toString over all seven properties.
 */
package app.community

class EditCheckinRequest(
    val id: Long,
    val userId: Long,
    val poolId: Long,
    val isAnonymous: Boolean,
    val vehicleVersionId: Int?,
    val connector: CommunityConnectorModel?,
    val rating: RatingRequestModel?
) {
    /**
     * Nullable properties match only when both are null or both are equal, so a request with
     * rating set differs from one with rating null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditCheckinRequest) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (poolId != other.poolId) return false
        if (isAnonymous != other.isAnonymous) return false
        if (vehicleVersionId != other.vehicleVersionId) return false
        if (connector != other.connector) return false
        if (rating != other.rating) return false

        return true
    }

    /**
     * Each null among vehicleVersionId, connector and rating adds 0; for example, two requests
     * differing only in vehicleVersionId, 5 versus null, hash 5 * 31 * 31 = 4805 apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + poolId.hashCode()
        result = 31 * result + (if (isAnonymous) 1231 else 1237)
        result = 31 * result + (vehicleVersionId?.hashCode() ?: 0)
        result = 31 * result + (connector?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditCheckinRequest(id=$id, userId=$userId, poolId=$poolId, isAnonymous=$isAnonymous, vehicleVersionId=$vehicleVersionId, connector=$connector, rating=$rating)"
    }
}
