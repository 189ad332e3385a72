package com.lorravo.core.notifications

/** The contribution reminders, sent 2, 4 and 12 days after a contribution is saved; a job's "code" names one. */
enum class NotificationType { CONTRIBUTION1, CONTRIBUTION2, CONTRIBUTION3 }
