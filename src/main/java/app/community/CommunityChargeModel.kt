package app.community

import u00.c_2

/**
 * A charge whose end date may be unknown; the end is kept boxed as c_2 while the start is a plain
 * Double.
 */
class CommunityChargeModel(
    val startDate: Double,
    val endDate: c_2?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityChargeModel) return false

        if (!c_2.c(startDate, other.startDate)) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = c_2.u(startDate)
        // A null end date hashes as 0; otherwise its inner value is hashed the same way as
        // startDate.
        result = 31 * result + (endDate?.let { c_2.u(it.a) } ?: 0)
        return result
    }

    override fun toString(): String {
        val startDate = c_2.x(startDate)
        return "CommunityChargeModel(startDate=$startDate, endDate=$endDate)"
    }

}
