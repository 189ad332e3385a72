package app.model

/** State of the user's pass; stored by name. */
enum class PassState { Activated, Deactivated, Disabled, HolidaysRules, WeeklyRules, PaymentFailed, PaymentPending, PurchaseInProgress, PurchasePending, Waiting, Unknown }
