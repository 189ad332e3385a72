package route

/** What the user contributes about the pool they pick: a check-in or a report. */
enum class ContributeAction { Checkin, Report }
