package app.model

/** State of an invoice as the server names it; OVERDUE shows like LATE. */
enum class InvoiceState { PROCESSING, REFUNDED, DISPUTE, PROCEEDED, LATE, PENDING, OVERDUE, UNKNOWN }
