package app.community

import korlibs.time.DateTime

/**
 * A charge whose end date may be unknown; the end is kept boxed as DateTime while the start is a plain
 * Double.
 */
class CommunityChargeModel(
    val startDate: Double,
    val endDate: DateTime?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityChargeModel) return false

        if (!(DateTime(startDate) == DateTime(other.startDate))) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = DateTime(startDate).hashCode()
        // A null end date hashes as 0; otherwise its inner value is hashed the same way as
        // startDate.
        result = 31 * result + (endDate?.let { it.hashCode() } ?: 0)
        return result
    }

    override fun toString(): String {
        val startDate = DateTime(startDate).toString()
        return "CommunityChargeModel(startDate=$startDate, endDate=$endDate)"
    }

}
