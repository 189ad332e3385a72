package app.expensereport2

/**
 * Where an expense report stands: billed and awaiting refund, refund in progress, refunded, or a
 * status the app does not know.
 */
enum class ExpenseReportStatus {
    AWAITING,
    PROCESSING,
    REFUNDED,
    UNKNOWN,
}
