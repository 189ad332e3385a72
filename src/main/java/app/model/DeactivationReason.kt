package app.model

/** Why a pass was deactivated; stored by name. */
enum class DeactivationReason { NeverActivated, MissingPass, HolidaysRules, WeeklyRules, ManualDeactivation, CreditCardExpired, UnpaidBill, Unknown }
