package pass

/** The status a pass shows, by priority (see app.tasks.toDisplayStatus). */
enum class DisplayStatus {
    ACTIVATED, NEVER_ACTIVATED, WEEKLY_RULES, HOLIDAYS_RULES, DISABLED,
    ORDER_ABANDONED, ORDER_CONFIRMED, ORDER_FAILED, ORDER_PROCESSING, UNKNOWN
}
