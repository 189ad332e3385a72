package app.charge

/** Where a home charge stands in the refund process. */
enum class RefundStatus { ALLOWED, BLOCKED, BILLED, REFUNDABLE, REFUNDED }
