/*
 * Value object for posting a comment on a pool by a user, optionally anonymous; equals, hashCode
 * and toString all cover the same four fields.
 */
package app.community

class CommentRequest(
    val userId: Long,
    val poolId: Long,
    val comment: String,
    val isAnonymous: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentRequest) return false

        if (userId != other.userId) return false
        if (poolId != other.poolId) return false
        if (comment != other.comment) return false
        if (isAnonymous != other.isAnonymous) return false

        return true
    }

    /**
     * Folds fields with multiplier 31 in the order equals checks them, so equal requests hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + poolId.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + isAnonymous.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentRequest(userId=$userId, poolId=$poolId, comment=$comment, isAnonymous=$isAnonymous)"
    }

}
