package discount

/** A minimum discount percentage chosen in the filters, e.g. 15 for "at least 15 % off". */
data class DiscountValue(val value: Int)
